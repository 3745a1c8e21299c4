// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.util.Locale;

/**
 * Keeps an error code (and a supplementary one) and formats the message with the parameters.
 */
public class EObnoRixError extends RuntimeException {
	private static final long serialVersionUID = 1L;

	protected int ErrorCode;
	protected int SupplErrorCode;

	public EObnoRixError() {
		super();
	}

	public EObnoRixError(String AMessage) {
		super(AMessage);
	}

	public EObnoRixError(int AErrorCode, String AMessage) {
		this(AErrorCode, 0, AMessage, new Object[0]);
	}

	public EObnoRixError(int AErrorCode, int ASupplErrorCode, String AMessage) {
		this(AErrorCode, ASupplErrorCode, AMessage, new Object[0]);
	}

	public EObnoRixError(int AErrorCode, String AMessage, boolean AInsertErrorCodeToMessage) {
		this(AMessage, AErrorCode, AInsertErrorCodeToMessage);
	}

	public EObnoRixError(int AErrorCode, String AMessageFormat, String Param1) {
		this(AErrorCode, 0, AMessageFormat, new Object[] {Param1});
	}

	public EObnoRixError(int AErrorCode, String AMessageFormat, int Param1) {
		this(AErrorCode, 0, AMessageFormat, new Object[] {Param1});
	}

	public EObnoRixError(int AErrorCode, String AMessageFormat, String Param1, int Param2) {
		this(AErrorCode, 0, AMessageFormat, new Object[] {Param1, Param2});
	}

	public EObnoRixError(int AErrorCode, String AMessageFormat, int Param1, String Param2) {
		this(AErrorCode, 0, AMessageFormat, new Object[] {Param1, Param2});
	}

	public EObnoRixError(int AErrorCode, String AMessageFormat, int Param1, int Param2) {
		this(AErrorCode, 0, AMessageFormat, new Object[] {Param1, Param2});
	}

	public EObnoRixError(int AErrorCode, String AMessageFormat, String Param1, String Param2) {
		this(AErrorCode, 0, AMessageFormat, new Object[] {Param1, Param2});
	}

	public EObnoRixError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3) {
		this(AErrorCode, 0, AMessageFormat, new Object[] {Param1, Param2, Param3});
	}

	public EObnoRixError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3, int Param4) {
		this(AErrorCode, 0, AMessageFormat, new Object[] {Param1, Param2, Param3, Param4});
	}

	public EObnoRixError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1) {
		this(AErrorCode, ASupplErrorCode, AMessageFormat, new Object[] {Param1});
	}

	public EObnoRixError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1) {
		this(AErrorCode, ASupplErrorCode, AMessageFormat, new Object[] {Param1});
	}

	public EObnoRixError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, int Param2) {
		this(AErrorCode, ASupplErrorCode, AMessageFormat, new Object[] {Param1, Param2});
	}

	public EObnoRixError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, String Param2) {
		this(AErrorCode, ASupplErrorCode, AMessageFormat, new Object[] {Param1, Param2});
	}

	public EObnoRixError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1, String Param2) {
		this(AErrorCode, ASupplErrorCode, AMessageFormat, new Object[] {Param1, Param2});
	}

	public EObnoRixError(String Message, int Code) {
		this(Code, 0, Message, new Object[0]);
	}

	/**
	 * With InsertCodeToErrorMessage the code follows the message in brackets.
	 */
	public EObnoRixError(String Message, int Code, boolean InsertCodeToErrorMessage) {
		this(Code, 0, InsertCodeToErrorMessage ? Message + " (" + Code + ")" : Message, new Object[0]);
	}

	public EObnoRixError(String Message, Object[] Params) {
		super(String.format(Locale.ROOT, Message, Params));
	}

	public EObnoRixError(String Message, Throwable Cause) {
		super(Message, Cause);
	}

	public EObnoRixError(Throwable Cause) {
		super(Cause);
	}

	private EObnoRixError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, Object[] Params) {
		super(Params.length == 0 ? AMessageFormat : String.format(Locale.ROOT, AMessageFormat, Params));
		ErrorCode = AErrorCode;
		SupplErrorCode = ASupplErrorCode;
	}

	public int getErrorCode() {
		return ErrorCode;
	}
}
