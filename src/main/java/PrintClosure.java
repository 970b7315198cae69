/*
 * Turns each click on a preview canvas into a page turn of its Print, then repaints the canvas.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class PrintClosure extends MouseAdapter {
  final Print.MyCanvas canvas;

  public PrintClosure(final Print.MyCanvas canvas) {
    this.canvas = canvas;
  }

  public void mouseClicked(final MouseEvent e) {
    final Print printer = canvas.printer;
    printer.pagenum++;
    // With maxPageNum 2, clicks go 0, 1, 0.
    if (printer.pagenum >= printer.maxPageNum) {
      printer.pagenum = 0;
    }
    canvas.repaint();
  }
}
