/*
 * Holds one page's size, rotation, crop and media boxes, and its page dictionary. The fields have
 * package access and only getters, so other code in the package fills them in. A new instance
 * starts with every number zero and no dictionary.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.TObject;

public class TElPDFPageInfo  extends TObject 
{
  int FWidth;
  int FHeight;
  int FRotate;
  /**
   * Crop and media boxes are kept as lower-left and upper-right corner coordinates.
   */
  double FCropLLX;
  double FCropLLY ;
  double FCropURX;
  double FCropURY;
  double FMediaLLX;
  double FMediaLLY;
  double FMediaURX;
  double FMediaURY;
  TElPDFDictionary FPageObj;

  public void Destroy() {
    FPageObj = null;
    super.Destroy();
  }


  /**
   * Uses an exact comparison with 0.0, so only an all-zero crop box counts as empty. For example,
   * (0, 0, 612, 792) does not, while a freshly built instance does.
   */
  public final boolean cropBoxEmpty()
  {
    boolean result;
    result = false;
    if (((0.0 == FCropLLX) && (0.0 == FCropLLY)) && ((0.0 == FCropURX) && (0.0 == FCropURY)))
    {
      result = true;
    }
    else
    {
      result = false;
    }
    return result;
  }


  public int  getWidth()
  {
    int  result;
    result = FWidth;
    return result;
  }


  public int  getHeight()
  {
    int  result;
    result = FHeight;
    return result;
  }


  public int  getRotate()
  {
    int  result;
    result = FRotate;
    return result;
  }


  public double  getCropLLX()
  {
    double  result;
    result = FCropLLX;
    return result;
  }


  public double  getCropLLY()
  {
    double  result;
    result = FCropLLY;
    return result;
  }


  public double  getCropURX()
  {
    double  result;
    result = FCropURX;
    return result;
  }


  public double  getCropURY()
  {
    double  result;
    result = FCropURY;
    return result;
  }


  public double  getMediaLLX()
  {
    double  result;
    result = FMediaLLX;
    return result;
  }


  public double  getMediaLLY()
  {
    double  result;
    result = FMediaLLY;
    return result;
  }


  public double  getMediaURX()
  {
    double  result;
    result = FMediaURX;
    return result;
  }


  public double  getMediaURY()
  {
    double  result;
    result = FMediaURY;
    return result;
  }


  public TElPDFDictionary  getPageObject()
  {
    TElPDFDictionary  result;
    result = FPageObj;
    return result;
  }

  public TElPDFPageInfo()
  {
	FWidth = 0; 
	FHeight = 0;
    FRotate = 0;
    FCropLLX = 0;
    FCropLLY = 0 ;
    FCropURX = 0;
    FCropURY = 0;
    FMediaLLX = 0;
    FMediaLLY =  0;
    FMediaURX = 0;
    FMediaURY = 0;
    FPageObj = null;

  }
}
