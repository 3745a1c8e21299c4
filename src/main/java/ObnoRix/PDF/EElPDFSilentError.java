/*
 * Defines an exception type derived from EElPDFError that adds no fields or behaviour of its own.
 * Each constructor hands its arguments, in the same order, to the superclass constructor of the
 * same shape, so error codes, supplementary codes, message formats, parameters and causes are all
 * dealt with by EElPDFError. The no-argument constructor relies on the implicit superclass call.
 * Code that catches EElPDFError also catches this type, and a handler can still single it out by
 * class.
 */
package ObnoRix.PDF;

public class EElPDFSilentError extends EElPDFError  {
  public EElPDFSilentError(String AMessage) {
    super(AMessage);
  }

  public EElPDFSilentError(int AErrorCode, String AMessage) {
    super(AErrorCode, AMessage);
  }

  public EElPDFSilentError(int AErrorCode, int ASupplErrorCode, String AMessage) {
    super(AErrorCode, ASupplErrorCode, AMessage);
  }

  public EElPDFSilentError(int AErrorCode, String AMessage, boolean AInsertErrorCodeToMessage) {
    super(AErrorCode, AMessage, AInsertErrorCodeToMessage);
  }

  /**
   * The Param overloads pass a message format plus its arguments; how the format is filled in is
   * decided by EElPDFError, not here.
   */
  public EElPDFSilentError(int AErrorCode, String AMessageFormat, String Param1) {
    super(AErrorCode, AMessageFormat, Param1);
  }

  public EElPDFSilentError(int AErrorCode, String AMessageFormat, int Param1) {
    super(AErrorCode, AMessageFormat, Param1);
  }

  public EElPDFSilentError(int AErrorCode, String AMessageFormat, String Param1, int Param2) {
    super(AErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFSilentError(int AErrorCode, String AMessageFormat, int Param1, String Param2) {
    super(AErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFSilentError(int AErrorCode, String AMessageFormat, int Param1, int Param2) {
    super(AErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFSilentError(int AErrorCode, String AMessageFormat, String Param1, String Param2) {
    super(AErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFSilentError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3) {
    super(AErrorCode, AMessageFormat, Param1, Param2, Param3);
  }

  public EElPDFSilentError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3, int Param4) {
    super(AErrorCode, AMessageFormat, Param1, Param2, Param3, Param4);
  }

  public EElPDFSilentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
  }

  public EElPDFSilentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
  }

  public EElPDFSilentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, int Param2) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFSilentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, String Param2) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFSilentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1, String Param2) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
  }

  /**
   * Message comes before the code here, unlike the code-first overloads above; the two orders are
   * distinct signatures, so arguments must follow the one chosen.
   */
  public EElPDFSilentError(String Message, int Code) {
    super(Message, Code);
  }

  public EElPDFSilentError(String Message, int Code, boolean InsertCodeToErrorMessage) {
    super(Message, Code, InsertCodeToErrorMessage);
  }

  public EElPDFSilentError(String Message, Object [ ] Params) {
    super(Message, Params);
  }



  /**
   * Passes nothing on, leaving message and codes to whatever the implicit superclass constructor
   * sets.
   */
  public EElPDFSilentError()    {
  }

  public EElPDFSilentError(String AMessage, Throwable ACause)   {
    super(AMessage, ACause);
  }

  public EElPDFSilentError(Throwable ACause)  {
    super(ACause);
  }

  static   {
    // Runs when the class is first loaded; the helper it calls has an empty body, so loading has
    // no further effect.
    fpc_init_typed_consts_helper();
  }

  public static void fpc_init_typed_consts_helper() {
  }
}
