/*
 * Holds one byte-array hash value: it starts empty, setHash stores a copy of what it is given, and
 * Destroy releases the array.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TSBBaseObject;

class TElPDFObjectHash extends TSBBaseObject {
	
	  byte[] FHash;

	  final void setHash(byte[] Value) {
		  FHash = SBUtils.cloneArray(Value);  
	   }
	   
	   
	  public TElPDFObjectHash() {
		  super();
		  FHash = new byte[0];
	  }
	  
	  public void Destroy() {
		  byte[][] hashRef = new byte[][] { FHash };
		  SBUtils.releaseArray(hashRef);
		  FHash = hashRef[0];
		  super.Destroy();
	  }
}
