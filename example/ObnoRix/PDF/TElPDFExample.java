package ObnoRix.PDF;

import java.nio.file.Files;
import java.nio.file.Paths;

import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElMemoryStream;

/**
 * Opens the PDF named on the command line, prints its trailer, catalog and the content of its
 * first page, then builds a simple font with an encoding into a new document and prints the font
 * dictionary. It sits in the library's package to do the host's part (addToDocument).
 */
public class TElPDFExample
{
	static String written(TElPDFObject Obj)
	{
		TElMemoryStream Stream = new TElMemoryStream();
		byte[] Buf = new byte[0];
		Obj.setAfter(SBUtils.emptyArray());
		Obj.write(Stream, true);
		Buf = new byte[(int)(Stream.getLength())];
		Stream.setPosition(0);
		Stream.read(Buf, 0, Buf.length);
		return SBUtils.stringOfBytes(Buf);
	}

	public static void main(String[] args) throws Exception
	{
		TElMemoryStream Stream = new TElMemoryStream();
		byte[] Data = Files.readAllBytes(Paths.get(args[0]));
		Stream.write(Data, 0, Data.length);
		TElPDFFile PDFFile = new TElPDFFile();
		PDFFile.open(Stream);
		System.out.println("Trailer: " + written(PDFFile.getTrailer()));

		TElPDFDictionary Catalog = SBPDFCore.getDictionaryObjectFromDictionary(PDFFile.getTrailer(), "Root", true);
		System.out.println("Catalog: " + written(Catalog));
		TElPDFDictionary Pages = SBPDFCore.getDictionaryObjectFromDictionary(Catalog, "Pages", true);
		TElPDFArray Kids = SBPDFCore.getArrayObjectFromDictionary(Pages, "Kids", true);
		TElPDFDictionary Page = (TElPDFDictionary)(((TElPDFRef)(Kids.getItems(0))).getObj().getObj());
		TElPDFStream Content = (TElPDFStream)(((TElPDFRef)(Page.getItemByName("Contents"))).getObj().getObj());
		System.out.println("Page content: " + SBUtils.stringOfBytes(Content.getDecompressedStream()));

		TElPDFDocument Document = new TElPDFDocument();
		TElPDFEncoding Encoding = new TElPDFEncoding();
		Encoding.setBaseEncoding("WinAnsiEncoding");
		Encoding.setDifference(128, "Euro");
		TElPDFSimpleFont Font = new TElPDFSimpleFont();
		Font.setEncodingObject(Encoding);
		System.out.println("Font: " + written(Font.addToDocument(Document).getObj()));
		Document.Free();
		PDFFile.Free();
	}
}
