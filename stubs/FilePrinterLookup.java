// Printer stand-in: these machines have no printer. It gives the JDK one print service,
// the JDK's own PostScript stream service, which writes each print job to the file named
// by the system property print.file (default print.ps in the working directory).
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

public class FilePrinterLookup extends PrintServiceLookup {
  public PrintService getDefaultPrintService() {
    StreamPrintServiceFactory[] factories = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
      DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript");
    try {
      return factories[0].getPrintService(
        new FileOutputStream(System.getProperty("print.file", "print.ps")));
    } catch (FileNotFoundException ex) {
      System.err.println(ex);
      return null;
    }
  }

  public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
    PrintService service = getDefaultPrintService();
    if (service == null || (flavor != null && !service.isDocFlavorSupported(flavor))) {
      return new PrintService[0];
    }
    return new PrintService[] {service};
  }

  public PrintService[] getPrintServices() {
    return getPrintServices(null, null);
  }

  public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
    return new MultiDocPrintService[0];
  }
}
