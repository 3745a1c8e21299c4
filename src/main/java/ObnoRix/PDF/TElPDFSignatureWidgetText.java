/*
 * Holds one text entry with its string, optional custom data, X and Y position, separate
 * horizontal and vertical font sizes, and a font resource name. All values are plain fields read
 * and written through getters and setters, with no validation. Destroy releases the three strings
 * and then hands off to the inherited Destroy.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

public class TElPDFSignatureWidgetText extends TObject
{
	String FText;
	String FCustomData;
	/**
	 * Sizes and coordinates all start at 0, and no range is enforced, so zero or negative values
	 * are stored as given.
	 */
	double FFontSizeX, FFontSizeY, FX, FY;
	String FFontResourceName;


	public TElPDFSignatureWidgetText()
	{
		super();
		FText = SBStrUtils.EmptyString;
		FCustomData = SBStrUtils.EmptyString;
		// The font resource name defaults to "T1_0", while the text and custom data start empty.
		FFontResourceName = "T1_0";
		FFontSizeX = 0;
		FFontSizeY = 0;
		FX = 0;
		FY = 0;
	}

	public void Destroy()
	{
		// Each string is wrapped in a one-element array so releaseString can write a replacement
		// value back, which is then copied into the field.
		String[] textRef = new String[] { FText };
		SBUtils.releaseString(textRef);
		FText = textRef[0];
		String[] customDataRef = new String[] { FCustomData };
		SBUtils.releaseString(customDataRef);
		FCustomData = customDataRef[0];
		String[] fontResourceNameRef = new String[] { FFontResourceName };
		SBUtils.releaseString(fontResourceNameRef);
		FFontResourceName = fontResourceNameRef[0];
		super.Destroy();
	}

	public String getText()
	{
		String result = "";
		result = FText;
		return result;
	}
	public void setText(String value)
	{
		FText = value;
	}

	public double getFontSizeX()
	{
		double result = 0;
		result = FFontSizeX;
		return result;
	}
	public void setFontSizeX(double value)
	{
		FFontSizeX = value;
	}

	public double getFontSizeY()
	{
		double result = 0;
		result = FFontSizeY;
		return result;
	}
	public void setFontSizeY(double value)
	{
		FFontSizeY = value;
	}

	public double getX()
	{
		double result = 0;
		result = FX;
		return result;
	}
	public void setX(double value)
	{
		FX = value;
	}

	public double getY()
	{
		double result = 0;
		result = FY;
		return result;
	}
	public void setY(double value)
	{
		FY = value;
	}

	public String getFontResourceName()
	{
		String result = "";
		result = FFontResourceName;
		return result;
	}
	public void setFontResourceName(String value)
	{
		FFontResourceName = value;
	}

	public String getCustomData()
	{
		String result = "";
		result = FCustomData;
		return result;
	}
	public void setCustomData(String value)
	{
		FCustomData = value;
	}

	/**
	 * Runs the empty helper once when the class is loaded.
	 */
	static
	{
		fpc_init_typed_consts_helper();
	}
	public static void fpc_init_typed_consts_helper()
	{
	}
}
