/*
 * Exception type with no fields or logic: each constructor forwards to the EElPDFError overload
 * with the same parameters. Catching EElPDFError or EObnoRixError also catches it, so only its
 * type lets handlers tell it apart from EElPDFDocumentError. Overloads are resolved at compile
 * time from the static argument types.
 */
package ObnoRix.PDF;

public class EElPDFParseError extends EElPDFError
{
   static {
      // The EElPDFError static block has run before this one, and the helper called here is this
      // class's own empty method.
      fpc_init_typed_consts_helper();
   }

   public EElPDFParseError(String AMessage) {
      super(AMessage);
   }
   
   /**
    * Code first; the (String, int) overload further down accepts the same values in reverse order,
    * so a swapped call compiles but picks that other constructor.
    */
   public EElPDFParseError(int AErrorCode, String AMessage) {
      super(AErrorCode, AMessage);
   }
   
   public EElPDFParseError(int AErrorCode, int ASupplErrorCode, String AMessage) {
      super(AErrorCode, ASupplErrorCode, AMessage);
   }

   public EElPDFParseError(int AErrorCode, String AMessage, boolean AInsertErrorCodeToMessage) {
      super(AErrorCode, AMessage, AInsertErrorCodeToMessage);
   }

   /**
    * A null third argument resolves here rather than to the int variant, since an int cannot be
    * null.
    */
   public EElPDFParseError(int AErrorCode, String AMessageFormat, String Param1) {
      super(AErrorCode, AMessageFormat, Param1);
   }

   public EElPDFParseError(int AErrorCode, String AMessageFormat, int Param1) {
      super(AErrorCode, AMessageFormat, Param1);
   }

   public EElPDFParseError(int AErrorCode, String AMessageFormat, String Param1, int Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFParseError(int AErrorCode, String AMessageFormat, int Param1, String Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFParseError(int AErrorCode, String AMessageFormat, int Param1, int Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   /**
    * With two String parameters, a null in either position still selects this overload, as no
    * other four-argument form has String in both places.
    */
   public EElPDFParseError(int AErrorCode, String AMessageFormat, String Param1, String Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFParseError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3) {
      super(AErrorCode, AMessageFormat, Param1, Param2, Param3);
   }

   public EElPDFParseError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3, int Param4) {
      super(AErrorCode, AMessageFormat, Param1, Param2, Param3, Param4);
   }

   public EElPDFParseError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
   }

   public EElPDFParseError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
   }

   public EElPDFParseError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, int Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFParseError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, String Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFParseError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1, String Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFParseError(String Message, int Code) {
      super(Message, Code);
   }

   public EElPDFParseError(String Message, int Code, boolean InsertCodeToErrorMessage) {
      super(Message, Code, InsertCodeToErrorMessage);
   }
   
   /**
    * A bare null second argument is ambiguous between this and the Throwable overload and will not
    * compile without a cast.
    */
   public EElPDFParseError(String Message, Object[] Params) {
      super(Message, Params);
   }

   public EElPDFParseError() {
      super();
   }
   
   public EElPDFParseError(String AMessage, Throwable ACause) {
      super(AMessage, ACause);
   }

   /**
    * new EElPDFParseError(null) is ambiguous against the single-String constructor for the same
    * reason.
    */
   public EElPDFParseError(Throwable ACause) {
      super(ACause);
   }

   /**
    * A static method that does nothing and hides the EElPDFError helper of the same name rather
    * than overriding it.
    */
   public static void fpc_init_typed_consts_helper() {}
}
