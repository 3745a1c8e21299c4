/*
 * Declares a subclass of EElPDFError with no state or logic of its own, so a catch clause can tell
 * it apart by class while it is still caught as EElPDFError. Each constructor forwards its
 * arguments unchanged to the matching superclass constructor, except the no-argument one, which
 * uses the implicit superclass call. Codes, format filling and causes are all handled in the
 * superclass. Loading the class runs a static block whose helper does nothing.
 */
package ObnoRix.PDF;

public class EElPDFTypeError extends EElPDFError  {

  public EElPDFTypeError(String AMessage) {
    super(AMessage);
  }

  public EElPDFTypeError(int AErrorCode, String AMessage) {
    super(AErrorCode, AMessage);
  }

  /**
   * ASupplErrorCode travels next to AErrorCode into the superclass unchanged; this class never
   * reads either.
   */
  public EElPDFTypeError(int AErrorCode, int ASupplErrorCode, String AMessage) {
    super(AErrorCode, ASupplErrorCode, AMessage);
  }

  public EElPDFTypeError(int AErrorCode, String AMessage, boolean AInsertErrorCodeToMessage) {
    super(AErrorCode, AMessage, AInsertErrorCodeToMessage);
  }

  public EElPDFTypeError(int AErrorCode, String AMessageFormat, String Param1) {
    super(AErrorCode, AMessageFormat, Param1);
  }

  public EElPDFTypeError(int AErrorCode, String AMessageFormat, int Param1) {
    super(AErrorCode, AMessageFormat, Param1);
  }

  public EElPDFTypeError(int AErrorCode, String AMessageFormat, String Param1, int Param2) {
    super(AErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFTypeError(int AErrorCode, String AMessageFormat, int Param1, String Param2) {
    super(AErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFTypeError(int AErrorCode, String AMessageFormat, int Param1, int Param2) {
    super(AErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFTypeError(int AErrorCode, String AMessageFormat, String Param1, String Param2) {
    super(AErrorCode, AMessageFormat, Param1, Param2);
  }

  /**
   * The three- and four-parameter overloads accept only int values, so a format needing string
   * arguments at those positions has no matching constructor here.
   */
  public EElPDFTypeError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3) {
    super(AErrorCode, AMessageFormat, Param1, Param2, Param3);
  }

  public EElPDFTypeError(int AErrorCode, String AMessageFormat, int Param1, int Param2, int Param3, int Param4) {
    super(AErrorCode, AMessageFormat, Param1, Param2, Param3, Param4);
  }

  public EElPDFTypeError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
  }

  public EElPDFTypeError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1);
  }

  public EElPDFTypeError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, int Param2) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFTypeError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, int Param1, String Param2) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFTypeError(int AErrorCode, int ASupplErrorCode, String AMessageFormat, String Param1, String Param2) {
    super(AErrorCode, ASupplErrorCode, AMessageFormat, Param1, Param2);
  }

  public EElPDFTypeError(String Message, int Code) {
    super(Message, Code);
  }

  public EElPDFTypeError(String Message, int Code, boolean InsertCodeToErrorMessage) {
    super(Message, Code, InsertCodeToErrorMessage);
  }

  /**
   * Takes an arbitrary parameter array, the only overload not tied to a fixed count or type of
   * format arguments.
   */
  public EElPDFTypeError(String Message, Object [ ] Params) {
    super(Message, Params);
  }





  /**
   * Creates the error without passing on any message or codes.
   */
  public EElPDFTypeError()    {
  }

  public EElPDFTypeError(String AMessage, Throwable ACause)    {
    super(AMessage, ACause);
  }

  public EElPDFTypeError(Throwable ACause)   {
    super(ACause);
  }

  static   {
    // Called during class initialisation; since the helper's body is empty, nothing observable
    // depends on this call.
    fpc_init_typed_consts_helper();
  }

  public static void fpc_init_typed_consts_helper() {
  }
}
