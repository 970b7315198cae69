/*
 * Drives the one-letter/three-letter converter applet through its Go and Clear buttons and checks
 * the text in its two areas. setUp inits the applet and records each area's initial text as its
 * prompt, which later tests compare against.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextArea;
import java.awt.event.ActionEvent;

import org.junit.Before;
import org.junit.Test;

public class OneThreeAppletTest {
  private final OneThreeApplet applet = new OneThreeApplet();
  private TextArea left, right;
  private String leftPrompt, rightPrompt;

  @Before
  public void setUp() {
    applet.init();
    // Assumes component 0 holds the two text areas, left then right, and component 1 holds only
    // buttons.
    Container areas = (Container) applet.getComponent(0);
    left = (TextArea) areas.getComponent(0);
    right = (TextArea) areas.getComponent(1);
    leftPrompt = left.getText();
    rightPrompt = right.getText();
  }

  private void press(String label) {
    for (Component c : ((Container) applet.getComponent(1)).getComponents()) {
      Button b = (Button) c;
      if (b.getLabel().equals(label)) {
        // Calls the button's first listener directly, so no window needs to be shown.
        b.getActionListeners()[0].actionPerformed(
          new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
      }
    }
  }

  @Test
  public void goConvertsOneLetterToThreeLetter() {
    // Mixed case is read, the blank is dropped and '*' becomes End.
    left.append("mkvLA gw*");
    press("Go");
    assertEquals("Met Lys Val Leu Ala Gly Trp End ", right.getText());
    // Twenty residues fill a line, so the twenty-first starts after a newline.
    assertEquals("Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly Gly \nAla ",
      applet.convert13("GGGGGGGGGGGGGGGGGGGGA"));
  }

  @Test
  public void goKeepsSequencePastedBeforePrompt() {
    left.insert("MKV", 0);
    press("Go");
    assertEquals("Met Lys Val ", right.getText());
  }

  @Test
  public void goConvertsThreeLetterToOneLetter() {
    right.append("Met-Lys-Val End");
    press("Go");
    assertEquals("MKV*", left.getText());
  }

  @Test
  public void goWithBothFilledAndClearRestorePrompts() {
    left.append("MKV");
    right.append("Met");
    press("Go");
    assertEquals(leftPrompt, left.getText());
    assertEquals(rightPrompt, right.getText());
    left.append("MKV");
    right.setText("Met Lys");
    press("Clear");
    assertEquals(leftPrompt, left.getText());
    assertEquals(rightPrompt, right.getText());
  }
}
