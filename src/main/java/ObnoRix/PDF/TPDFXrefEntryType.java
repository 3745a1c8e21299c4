/*
 * Names two kinds of cross-reference entry: generic and object stream.
 */
package ObnoRix.PDF;

public enum TPDFXrefEntryType
{
	etGeneric,
	etObjStream
}
