/*
 * Splits a text into fixed-width lines, groups them into pages and sends them to a printer, while
 * also showing a page in a window. The constructor formats the text first, so content and
 * maxPageNum are set before the canvas paints or the printer job asks for pages. Both print and
 * MyCanvas.paint take the same slice of content for a page and pass it to drawContents, which
 * draws the lines at fixed spacing.
 */
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

public class Print extends JFrame implements Printable{
  MyCanvas myC;
  int totalPages;
  int pageWidth = 612; //default 
  int pageHeight = 792;
  int xmargin = 36;
  int ymargin = 36;
  /**
   * Lines per page from the page height minus both margins, at nine points per line, less one:
   * (792-72)/9-1 = 79.
   */
  int linesEachPage = (pageHeight-2*ymargin)/9-1;
  int charsEachLine = 110;
  int pagenum, maxPageNum;
  int fontHeight = 8;

  Font textFont = new Font("Monospaced", Font.PLAIN, fontHeight);
  String[] content;

  public Print(String s) {
    format(s);
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension screensize=tk.getScreenSize();
    int width = screensize.width * 4/5 + 10, height = screensize.height * 4/5;
    setSize(width, height);
    setLocation(100, 60);
    Image img=Toolkit.getDefaultToolkit().getImage("icon.gif");
    setIconImage(img);
    setTitle("Printing");

    myC = new MyCanvas(this);
    ScrollPane sp = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
    sp.add(myC);
    getContentPane().add(sp, BorderLayout.CENTER);
    setVisible(true);
    printContents();
  }

  public static void main(String args[]) {
  }
  
  public void format(String in) {
    Vector lineV = new Vector();
    StringTokenizer strTokens = new StringTokenizer(in, "\n");
    String str;
      
    while (strTokens.hasMoreTokens()) {
      str = strTokens.nextToken();
      // Cuts each line into chunks of at most charsEachLine, so a 250-character line gives 110,
      // 110 and 30. The tokenizer skips empty tokens, so blank lines are dropped.
      for (int j = 0; str.length() - j > 0; j += charsEachLine)  {
        lineV.addElement(
          str.substring(j, j + Math.min(str.length()- j, charsEachLine)));
      }
    }
    content = new String[lineV.size()];
    for (int j = 0; j < lineV.size(); j++)
      content[j] = (String) lineV.get(j);
    
    // Rounds up: 160 lines give 160/79 = 2, and since 158 < 160 a third page is added; empty text
    // gives zero pages.
    maxPageNum = lineV.size() / linesEachPage;
    if (lineV.size() > maxPageNum * linesEachPage) {
      maxPageNum ++;
    }
  }
  
  public int print(final Graphics g, final PageFormat pf, final int page) {
    // The printer job asks for pages by index until it gets NO_SUCH_PAGE, so this bound ends the
    // job.
    if (page >= maxPageNum)
      return NO_SUCH_PAGE;
    final Graphics2D g2 = (Graphics2D) g;
    // The last page holds only the leftover lines; with 160 lines, page 2 gets 160-158 = 2.
    final String[] out = new String[Math.min(linesEachPage,
      content.length - page * linesEachPage)];
    for (int i = linesEachPage * page; i < Math.min(content.length,
    linesEachPage * page + linesEachPage); i++) {
      out[i-linesEachPage*page] = content[i];
    }

    drawContents(g2, out, page);
    return PAGE_EXISTS;
  }

  public void drawContents(final Graphics2D g2d, final String[] content, final int pnum) {
    // The first baseline sits at x = 36+16 = 52 and y = 36+16-4 = 48, and each later line is one
    // fontHeight lower.
    int x = xmargin + 2 * fontHeight;
    int y = ymargin + fontHeight * 2 - fontHeight / 2;
    g2d.setFont(textFont);
    for (int i = 0; i < content.length; i++) {
      g2d.drawString(content[i], x, y);
      y += fontHeight;
    }
  }

  public void printContents() {
    PrinterJob prnJob = PrinterJob.getPrinterJob();
    Paper pp = new Paper();

    PageFormat pf = prnJob.defaultPage();
    pp.setSize(pf.getWidth(), pf.getHeight());
    // The imageable area starts at the margins; the dialog below may change it, and on cancel it
    // returns the format passed in.
    pp.setImageableArea(xmargin, ymargin, pf.getWidth() - xmargin, pf.getHeight() - ymargin);
    pf.setPaper(pp);

    PageFormat pf2 = prnJob.pageDialog(pf);
    prnJob.setPrintable(this, pf2);

    try {
      // Failures are only logged to standard error.
      prnJob.print();
    } catch (PrinterException ex) {
      System.err.println(ex);
    }
  }

  /**
   * Shows one page of the owning Print, sized to its default page dimensions.
   */
  public static class MyCanvas extends Canvas {
    final Print printer;
    int canvasW, canvasH, paintNum;
    Label[] canvasPageLbs;

    public MyCanvas(final Print printer) {
      super();
      this.printer = printer;
      canvasW = this.printer.pageWidth;
      canvasH = this.printer.pageHeight;
      paintNum = 0;
      setSize(new Dimension(canvasW, canvasH));
      addMouseListener(new PrintClosure(this));
    }
    
    public void paint(final Graphics g) {
      if (this.printer.pagenum < this.printer.maxPageNum){
        final String[] out = new String[Math.min(this.printer.linesEachPage, this.printer.content.length - this.printer.pagenum * this.printer.linesEachPage)];
        for (int i = this.printer.linesEachPage * this.printer.pagenum; i < Math.min(this.printer.content.length, this.printer.linesEachPage * this.printer.pagenum + this.printer.linesEachPage); i ++) {
          out[i-this.printer.linesEachPage*this.printer.pagenum] = this.printer.content[i];
        }
        
        // Draws the page into an offscreen image first, then copies it to the screen in one call.
        final BufferedImage img = (BufferedImage) createImage(canvasW, canvasH);
        final Graphics2D g2d = img.createGraphics();
        printer.drawContents(g2d, out, this.printer.pagenum);
        g.drawImage(img, 0, 0, this);
      }
    }

    /**
     * Skips the default background clear and calls paint directly.
     */
    public void update(final Graphics g) {
      paint(g);
    }
  }
}
