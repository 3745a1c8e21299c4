/*
 * Lists string encodings; seBinary, its only constant, is TElPDFString's default.
 */
package ObnoRix.PDF;

public enum TPDFStringEncoding
{
	seBinary
}
