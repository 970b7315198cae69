/*
 * Tests Print against a stream print service writing PostScript to the file named by print.file,
 * pressing the modal page dialog's OK from a helper thread. The first test checks which lines land
 * on each printed page; the second clicks the preview to turn pages.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;

import org.junit.Test;

public class PrintTest {
  /**
   * A hundred lines, numbered from one, fill two pages.
   */
  private static final String LINES = lines(100);

  private static String lines(int n) {
    String s = "";
    for (int i = 1; i <= n; i++) {
      s += "line " + i + "\n";
    }
    return s;
  }

  // The page dialog is modal: press its OK as a user would, from another thread.
  private static Print printPressingOk(String text) {
    // The helper starts first because the Print constructor blocks while the dialog is up.
    new Thread() {
      public void run() {
        while (true) {
          for (Window w : Window.getWindows()) {
            final AbstractButton ok = w instanceof Dialog && w.isShowing() ? find(w, "OK") : null;
            if (ok != null) {
              // The click runs on the event thread, as Swing expects.
              EventQueue.invokeLater(new Runnable() {
                public void run() {
                  ok.doClick();
                }
              });
              return;
            }
          }
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
            return;
          }
        }
      }
    }.start();
    return new Print(text);
  }

  /**
   * Depth-first search through nested containers for a button with the given text.
   */
  private static AbstractButton find(Container c, String text) {
    for (Component child : c.getComponents()) {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
        return (AbstractButton) child;
      }
      AbstractButton b = child instanceof Container ? find((Container) child, text) : null;
      if (b != null) {
        return b;
      }
    }
    return null;
  }

  /**
   * Matches strings as the PostScript output writes them, in hex: "AB" becomes "<4142>".
   */
  private static String hex(String s) {
    String out = "<";
    for (int i = 0; i < s.length(); i++) {
      out += String.format("%02x", (int) s.charAt(i));
    }
    return out + ">";
  }

  @Test
  public void printWritesTheLinesOnTheirPages() throws Exception {
    File ps = File.createTempFile("print", ".ps");
    System.setProperty("print.file", ps.getPath());
    printPressingOk(LINES).dispose();
    // Splitting on page markers leaves the preamble plus one part per page, so two pages give
    // three parts.
    String[] pages = new String(Files.readAllBytes(ps.toPath()), "ISO-8859-1").split("%%Page: ");
    assertEquals(3, pages.length);
    assertTrue(pages[1].contains(hex("line 1")) && pages[1].contains(hex("line 79")));
    assertTrue(!pages[1].contains(hex("line 80")) && pages[2].contains(hex("line 80")));
    assertTrue(pages[2].contains(hex("line 100")));
    ps.delete();
  }

  @Test
  public void clickOnPreviewTurnsToNextPageThenFirst() {
    Print print = printPressingOk(LINES);
    assertTrue(print.isShowing());
    assertEquals(0, print.pagenum);
    print.myC.dispatchEvent(new MouseEvent(print.myC, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false));
    assertEquals(1, print.pagenum);
    // With two pages, the second click wraps back to page zero.
    print.myC.dispatchEvent(new MouseEvent(print.myC, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false));
    assertEquals(0, print.pagenum);
    print.dispose();
  }
}
