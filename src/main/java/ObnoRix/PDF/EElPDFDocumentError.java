/*
 * Exception type that adds no state or behaviour of its own. Each constructor passes its arguments
 * unchanged to the EElPDFError constructor with the same parameter list, so handlers that catch
 * EElPDFError or EObnoRixError also receive it. Only its type separates it from the other
 * EElPDFError subclasses. The overloads differ in the order and types of the code, message and
 * parameter arguments, and Java chooses one at compile time from the static types at the call
 * site.
 */
package ObnoRix.PDF;

public class EElPDFDocumentError extends EElPDFError
{
   static {
      // Calls the empty helper declared at the bottom of this class, which hides the one in
      // EElPDFError; the superclass is initialised before this block runs, so its own static block
      // has already run.
      fpc_init_typed_consts_helper();
   }

   public EElPDFDocumentError(String AMessage) {
      super(AMessage);
   }
   
   /**
    * The code comes first here, while the (String, int) overload below takes the same two values
    * in the opposite order, so a call with swapped arguments still compiles but reaches a
    * different superclass constructor.
    */
   public EElPDFDocumentError(int AErrorCode, String AMessage) {
      super(AErrorCode, AMessage);
   }
   
   public EElPDFDocumentError(int AErrorCode, int ASupplErrorCode, String AMessage) {
      super(AErrorCode, ASupplErrorCode, AMessage);
   }

   public EElPDFDocumentError(int AErrorCode, String AMessage, boolean AInsertErrorCodeToMessage) {
      super(AErrorCode, AMessage, AInsertErrorCodeToMessage);
   }

   /**
    * A literal null for Param1 selects this overload rather than the int one, because an int
    * cannot be null.
    */
   public EElPDFDocumentError(int AErrorCode, String AMessageFormat, String Param1) {
      super(AErrorCode, AMessageFormat, Param1);
   }

   public EElPDFDocumentError(int AErrorCode, String AMessageFormat, int Param1) {
      super(AErrorCode, AMessageFormat, Param1);
   }

   public EElPDFDocumentError(int AErrorCode, String AMessageFormat, String Param1, int Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFDocumentError(int AErrorCode, String AMessageFormat, int Param1, String Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFDocumentError(int AErrorCode, String AMessageFormat, int Param1, int Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFDocumentError(int AErrorCode, String AMessageFormat, String Param1, String Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFDocumentError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3) {
      super(AErrorCode, AMessageFormat, Param1, Param2, Param3);
   }

   public EElPDFDocumentError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3, int Param4) {
      super(AErrorCode, AMessageFormat, Param1, Param2, Param3, Param4);
   }

   public EElPDFDocumentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
   }

   public EElPDFDocumentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
   }

   public EElPDFDocumentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, int Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFDocumentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, String Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFDocumentError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1, String Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   /**
    * Message first, then code; mixing this up with the (int, String) form compiles silently.
    */
   public EElPDFDocumentError(String Message, int Code) {
      super(Message, Code);
   }

   public EElPDFDocumentError(String Message, int Code, boolean InsertCodeToErrorMessage) {
      super(Message, Code, InsertCodeToErrorMessage);
   }
   
   /**
    * A bare null second argument matches both this constructor and the (String, Throwable) one,
    * and Java rejects such a call as ambiguous, so the null must be cast to pick one.
    */
   public EElPDFDocumentError(String Message, Object[] Params) {
      super(Message, Params);
   }

   public EElPDFDocumentError() {
      super();
   }
   
   public EElPDFDocumentError(String AMessage, Throwable ACause) {
      super(AMessage, ACause);
   }

   /**
    * For the same reason, new EElPDFDocumentError(null) is ambiguous between this constructor and
    * the single-String one.
    */
   public EElPDFDocumentError(Throwable ACause) {
      super(ACause);
   }

   /**
    * Does nothing; as a static method it is bound by class, so this declaration and the one in
    * EElPDFError are separate methods, not an override.
    */
   public static void fpc_init_typed_consts_helper() {}
}
