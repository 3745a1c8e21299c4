// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

/** Only named by the PDF classes. */
public class TElMessageVerifier {
}
