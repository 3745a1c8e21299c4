/*
 * Common exception type whose only work is to forward constructor arguments, so it carries
 * whatever code, supplementary code, message and cause state EObnoRixError keeps. The subclasses
 * in this package call these constructors one for one with identical parameter lists. An overload
 * added here is therefore not reachable through a subclass until that subclass declares a matching
 * constructor of its own. Which overload runs is fixed at compile time from the argument types at
 * the call site.
 */
package ObnoRix.PDF;

import ObnoRix.Base.EObnoRixError;

/**
 * Base of the PDF error types here; it extends EObnoRixError, so catching that also catches
 * these.
 */
public class EElPDFError extends EObnoRixError
{
   static {
      // Runs when the class is first initialised, which happens before any subclass's static
      // block; the helper it calls is empty.
      fpc_init_typed_consts_helper();
   }

   /**
    * Constructors pass arguments straight to EObnoRixError; message formatting and code
    * insertion are not done in this class.
    */
   public EElPDFError(String AMessage) {
      super(AMessage);
   }
   
   public EElPDFError(int AErrorCode, String AMessage) {
      super(AErrorCode, AMessage);
   }
   
   /**
    * With two leading ints and a String, this overload is taken only when the second argument is
    * statically an int.
    */
   public EElPDFError(int AErrorCode, int ASupplErrorCode, String AMessage) {
      super(AErrorCode, ASupplErrorCode, AMessage);
   }

   /**
    * The flag is passed on as given; any effect it has on the message comes from EObnoRixError.
    */
   public EElPDFError(int AErrorCode, String AMessage, boolean AInsertErrorCodeToMessage) {
      super(AErrorCode, AMessage, AInsertErrorCodeToMessage);
   }

   public EElPDFError(int AErrorCode, String AMessageFormat, String Param1) {
      super(AErrorCode, AMessageFormat, Param1);
   }

   public EElPDFError(int AErrorCode, String AMessageFormat, int Param1) {
      super(AErrorCode, AMessageFormat, Param1);
   }

   public EElPDFError(int AErrorCode, String AMessageFormat, String Param1, int Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFError(int AErrorCode, String AMessageFormat, int Param1, String Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFError(int AErrorCode, String AMessageFormat, int Param1, int Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFError(int AErrorCode, String AMessageFormat, String Param1, String Param2) {
      super(AErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3) {
      super(AErrorCode, AMessageFormat, Param1, Param2, Param3);
   }

   /**
    * The widest formatted overload: all four parameters are int, with no mixed String form, so
    * callers with four values must supply four ints.
    */
   public EElPDFError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3, int Param4) {
      super(AErrorCode, AMessageFormat, Param1, Param2, Param3, Param4);
   }

   public EElPDFError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
   }

   public EElPDFError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
   }

   public EElPDFError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, int Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, String Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   public EElPDFError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1, String Param2) {
      super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
   }

   /**
    * Takes the message before the code, the reverse of the (int, String) overload above; both
    * orders compile, and each reaches a different superclass constructor.
    */
   public EElPDFError(String Message, int Code) {
      super(Message, Code);
   }

   public EElPDFError(String Message, int Code, boolean InsertCodeToErrorMessage) {
      super(Message, Code, InsertCodeToErrorMessage);
   }

   /**
    * A bare null second argument fits both this and the (String, Throwable) overload, so the call
    * fails to compile as ambiguous unless the null is cast.
    */
   public EElPDFError(String Message, Object[] Params) {
      super(Message, Params);
   }

   public EElPDFError() {
      super();
   }
   
   public EElPDFError(String AMessage, Throwable ACause) {
      super(AMessage, ACause);
   }

   /**
    * new EElPDFError(null) is likewise ambiguous against the single-String constructor.
    */
   public EElPDFError(Throwable ACause) {
      super(ACause);
   }
   
   /**
    * Empty and static; subclasses declare their own method with this name, which hides this one,
    * so each static block calls only its own class's version.
    */
   public static void fpc_init_typed_consts_helper() {}
}
