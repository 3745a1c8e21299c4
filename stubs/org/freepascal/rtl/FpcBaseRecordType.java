// Stand-in for the Pascal-style runtime (org.freepascal.rtl), written from this project's calls.
package org.freepascal.rtl;

public abstract class FpcBaseRecordType {
}
