/*
 * Holds eight document permission flags and converts them to and from an integer permission mask,
 * choosing the bit layout by revision. load sets the flags from a mask, and save builds a mask
 * from them. Revision 2 shares one bit between two flags, while revision 3 or later gives each
 * flag its own bit. The constructor starts with every flag off, and enableAll and disableAll set
 * all eight at once through switchAll.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.TObject;

public class TElPDFPermissions extends TObject
{
  boolean FModify;
  boolean FExtract;
  boolean FAnnotations;
  boolean FFillInForms;
  boolean FExtractAcc;
  boolean FAssemble;
  boolean FLowQualityPrint;
  boolean FHighQualityPrint;

 /**
  * Sets all eight flags to the same value; enableAll and disableAll both rely on it.
  */
 final void  switchAll(final boolean  Value)
  {
    FModify = Value;
    FExtract = Value;
    FAnnotations = Value;
    FFillInForms = Value;
    FExtractAcc = Value;
    FAssemble = Value;
    FLowQualityPrint = Value;
    FHighQualityPrint = Value;
  }

  public TElPDFPermissions()
  {
    super();
    disableAll();
  }

  public void  load(final int  Value, final int  Revision)
  {
    boolean modify;
    boolean extract;
    boolean annotations;
    boolean fillInForms;
    boolean extractAcc;
    boolean assemble;
    boolean lowQuality;
    boolean highQuality;
	// Revisions below 2 match neither branch, so the flags keep their previous values.
	if (Revision != 2)
    {
      if (Revision >= 3)
      {
        // Each flag is read from its own bit. For example, a mask of 204 (bits 128, 64, 8 and 4)
        // turns on only modify and low-quality print.
        if ((Value & 8) != 8)
        {
          modify = false;
        }
        else
        {
          modify = true;
        }
        setModify(modify);
        if ((Value & 16) != 16)
        {
          extract = false;
        }
        else
        {
          extract = true;
        }
        setExtract(extract);
        if ((Value & 32) != 32)
        {
          annotations = false;
        }
        else
        {
          annotations = true;
        }
        setAnnotations(annotations);
        if ((Value & 256) != 256)
        {
          fillInForms = false;
        }
        else
        {
          fillInForms = true;
        }
        setFillInForms(fillInForms);
        if ((Value & 512) != 512)
        {
          extractAcc = false;
        }
        else
        {
          extractAcc = true;
        }
        setExtractAcc(extractAcc);
        if ((Value & 1024) != 1024)
        {
          assemble = false;
        }
        else
        {
          assemble = true;
        }
        setAssemble(assemble);
        if ((Value & 4) != 4)
        {
          lowQuality = false;
        }
        else
        {
          lowQuality = true;
        }
        setLowQualityPrint(lowQuality);
        if ((Value & 2048) != 2048)
        {
          highQuality = false;
        }
        else
        {
          highQuality = true;
        }
        setHighQualityPrint(highQuality);
      }
    }
    else
    {
      if ((Value & 8) != 8)
      {
        modify = false;
      }
      else
      {
        modify = true;
      }
      setModify(modify);
      if ((Value & 16) != 16)
      {
        extract = false;
      }
      else
      {
        extract = true;
      }
      setExtract(extract);
      if ((Value & 32) != 32)
      {
        annotations = false;
      }
      else
      {
        annotations = true;
      }
      setAnnotations(annotations);
      // Revision 2 has no separate bits for these, so each copies the flag that shares its bit:
      // fill-in forms follows annotations, accessible extraction follows extract, and assemble
      // follows modify.
      setFillInForms(getAnnotations());
      setExtractAcc(getExtract());
      setAssemble(getModify());
      if ((Value & 4) != 4)
      {
        lowQuality = false;
      }
      else
      {
        lowQuality = true;
      }
      setLowQualityPrint(lowQuality);
      // High-quality print likewise follows the single print bit.
      setHighQualityPrint(getLowQualityPrint());
    }
  }

  public int  save(final int  Revision, final boolean  PubKeyHandler)
  {
    int  result;
    result = 0;
    // Bits 64 and 128 are set in every mask returned, whatever the flags; for revisions below 2
    // that is the whole result.
    result = 192;	
    if (Revision != 2)
    {
      if (Revision >= 3)
      {
        if (!PubKeyHandler)
        {
          if (getModify())
          {
            result = result | 8;
          }
          if (getExtract())
          {
            result = result | 16;
          }
          if (getAnnotations())
          {
            result = result | 32;
          }
          if (getFillInForms())
          {
            result = result | 256;
          }
          if (getExtractAcc())
          {
            result = result | 512;
          }
          if (getAssemble())
          {
            result = result | 1024;
          }
          if (getLowQualityPrint())
          {
            result = result | 4;
          }
          if (getHighQualityPrint())
          {
            result = result | 2048;
          }
          // Sets the top twenty bits, which makes the int negative. With only modify and
          // low-quality print on, 192|8|4 = 204 becomes 0xFFFFF0CC, which is -3892, and load at
          // revision 3 reads back the same two flags.
          result = result | 0xFFFFF000;
        }
        else
        {
          // Uses a layout separate from the low bits above, and load does not read it. Each flag
          // sets its standard bit byte-reversed, e.g. modify 8 sets 134217728.
          result = result | 16777216;	
          if (getModify())
          {
            result = result | 134217728;
          }
          if (getExtract())
          {
            result = result | 268435456;
          }
          if (getAnnotations())
          {
            // Annotations also sets 65536, the fill-in bit, so it is never written without
            // fill-in.
            result = result | 536870912 | 65536;
          }
          if (getFillInForms())
          {
            result = result | 65536;
          }
          if (getExtractAcc())
          {
            result = result | 131072;
          }
          if (getAssemble())
          {
            result = result | 262144;
          }
          if (getLowQualityPrint())
          {
            result = result | 67108864;
          }
          if (getHighQualityPrint())
          {
            // High-quality print also sets the low-quality bit 67108864.
            result = result | 67108864 | 524288;
          }
        }
      }
    }
    else
    {
      // Each shared bit is set if either flag using it is on. For example, only high-quality print
      // gives 192|4 = 196, which load at revision 2 reads back with both print flags on.
      if (getModify() || getAssemble())
      {
        result = result | 8;
      }
      if (getExtract() || getExtractAcc())
      {
        result = result | 16;
      }
      if (getAnnotations() || getFillInForms())
      {
        result = result | 32;
      }
      if (getLowQualityPrint() || getHighQualityPrint())
      {
        result = result | 4;
      }
    }
    return result;
  }

  public final void  disableAll()
  {
    switchAll(false);
  }

  public final void  enableAll()
  {
    switchAll(true);
  }

  public boolean  getModify()
  {
    boolean  result;
    result = FModify;
    return result;
  }

  public void  setModify(final boolean  Value)
  {
    FModify = Value;
  }

  public boolean  getExtract()
  {
    boolean  result;
    result = FExtract;
    return result;
  }

  public void  setExtract(final boolean  Value)
  {
    FExtract = Value;
  }

  public boolean  getAnnotations()
  {
    boolean  result;
    result = FAnnotations;
    return result;
  }

  public void  setAnnotations(final boolean  Value)
  {
    FAnnotations = Value;
  }

  public boolean  getFillInForms()
  {
    boolean  result;
    result = FFillInForms;
    return result;
  }

  public void  setFillInForms(final boolean  Value)
  {
    FFillInForms = Value;
  }

  public boolean  getExtractAcc()
  {
    boolean  result;
    result = FExtractAcc;
    return result;
  }

  public void  setExtractAcc(final boolean  Value)
  {
    FExtractAcc = Value;
  }

  public boolean  getAssemble()
  {
    boolean  result;
    result = FAssemble;
    return result;
  }

  public void  setAssemble(final boolean  Value)
  {
    FAssemble = Value;
  }

  public boolean  getLowQualityPrint()
  {
    boolean  result;
    result = FLowQualityPrint;
    return result;
  }

  public void  setLowQualityPrint(final boolean  Value)
  {
    FLowQualityPrint = Value;
  }

  public boolean  getHighQualityPrint()
  {
    boolean  result;
    result = FHighQualityPrint;
    return result;
  }

  public void  setHighQualityPrint(final boolean  Value)
  {
    FHighQualityPrint = Value;
  }
}
