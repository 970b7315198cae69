import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class OneThreeApplet extends Applet {
   private static int appletW = 850;
   private static int appletH = 350;
   private TextArea ta1, ta2;

   private final String singlesPrompt = "Paste (Ctrl-v or Apple-v) single-letter code\n"+
                                        "protein sequence here:\n";
   private final String threesPrompt = "Paste (Ctrl-v or Apple-v) three-letter code\n"+
                                       "protein sequence here:\n";

   private String singles;
   private String threes;

   /**
    * Pairs in fixed order: one-letter code at an even index, its three-letter code right after it.
    * Both converters step by 2 and rely on this. "B" and "End" stand for the stop '*'.
    */
   private final String[] aaS = { "G", "Gly", "P", "Pro", "A", "Ala", "V", "Val", "L", "Leu",
                                "I", "Ile", "M", "Met", "C", "Cys", "F", "Phe", "Y", "Tyr",
                                "W", "Trp", "H", "His", "K", "Lys", "R", "Arg", "Q", "Gln",
                 "N", "Asn", "E", "Glu", "D", "Asp", "S", "Ser", "T", "Thr", "X", "XXX",
                               "B", "End"};
   private static OneThreeApplet _instance = null;
   /**
    * Creates one shared instance on first call. main builds its own separate instance.
    */
   public static OneThreeApplet getOneThreeApplet() {
     if (_instance == null) {
       _instance = new OneThreeApplet();
     }
     return _instance;
   }

   public void init() {
      this.setSize(appletW,appletH);
      this.setLayout(new BorderLayout());
      Panel ta = new Panel();
      ta1 = new TextArea(15, 48);
      ta2 = new TextArea(15, 48);
      ta.add(ta1);
      ta.add(ta2);
      // reset writes into both text areas, so it must follow their creation.
      reset();

      Button go = new Button("Go");
      Button reset = new Button("Clear");
      Button pt = new Button("Print");
      Panel p = new Panel();
      p.add(go);
      p.add(reset);
      p.add(pt);

      this.add(ta, BorderLayout.NORTH);
      this.add(p, BorderLayout.SOUTH);
      go.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
           go();
         }
      });
      reset.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            reset();
         }
      });
      pt.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // The " " lines survive Print's newline tokenizing, which drops empty lines, so the
            // two sequences stay visibly apart.
            new Print(
              removeFirstLine(ta1.getText(), singlesPrompt)+"\n \n \n"+
              removeFirstLine(ta2.getText(), threesPrompt));
         }
      });
      go.setBackground(Color.white);
      reset.setBackground(Color.white);
      pt.setBackground(Color.white);

      ta.setBackground(new Color(255,230,196));
      this.setBackground(new Color(255,230,196));
   }

   public void reset() {
      ta1.setText(singlesPrompt);
      ta2.setText(threesPrompt);
      singles = null;
      threes = null;
   }

   public void go() {
      singles = ta1.getText();
      if (singles != null) {
         singles = removeFirstLine(singles, singlesPrompt);
         // '*' becomes "B" here so it passes the letter filter and convert13 maps it to "End".
         singles = changeStar(singles, 1); //1: one-letter
         singles = removeAllNonLetters(singles);
      }

      threes = ta2.getText();
      if (threes != null) {
         threes = removeFirstLine(threes, threesPrompt);
         // '*' becomes "End", which convert31 turns into "B" and changeB turns back into '*'.
         threes = changeStar(threes, 3); //3: three-letter
         threes = removeAllNonLetters(threes);
      }

      // Only one box may hold letters after cleaning; if both do, both are reset to their prompts.
      // If both are empty, this branch runs and ta2 is blanked.
      if (singles!=null && (threes==null || threes.trim().length()==0)) {
        ta2.setText(convert13(singles));
      } else if (threes!=null && (singles==null || singles.trim().length()==0)) {
        ta1.setText(changeB(convert31(threes)));
      } else {
        reset();
      }
   }

   /**
    * Case-insensitive. Letters missing from aaS are dropped but still count toward the 20 per
    * line, so 45 input letters give two line breaks.
    */
   public String convert13(String s) {
     String out = "", one = "";
     int l = 0;
     for (int i=0; i<s.length(); i++) {
        l++;
        one = s.substring(i, i+1);
        one = one.toUpperCase();
        for (int j=0; j<aaS.length; j+=2) {
          if (one.equals(aaS[j])) {
            out = out + aaS[j+1] + " ";
          }
        }
        if (l==20) {
           out = out + "\n";
           l = 0;
        }
     }
     return out;
   }

   public String convert31(String s) {
     String out = "", one = "";
     int l = 0;
     // Stops before a trailing 1 or 2 letters, so an incomplete last triplet is ignored. Spaces
     // are gone by now, so triplets line up only if every code has exactly three letters.
     for (int i=0; i<(s.length()-2); i=i+3) {
        l++;
        one = s.substring(i, i+3);
        one = one.toUpperCase();
        for (int j=0; j<aaS.length; j+=2) {
          if (one.equals(aaS[j+1].toUpperCase())) {
            out = out + aaS[j];
          }
        }
        // A break comes after every 180 triplets.
        if (l==60*3) {
           out = out + "\n";
           l = 0;
        }
     }
     return out;
   }

   /**
    * Removes the first occurrence of hint wherever it sits. If the user edited the prompt, it is
    * not found and its letters are read as sequence.
    */
   public String removeFirstLine(String s, String hint) {
      int j = s.indexOf(hint, 0);
      if (j>-1) {
        s = s.substring(0, j) + s.substring(j+hint.length(), s.length());
      }
      return s;
   }

   /**
    * Keeps only chars for which isJavaIdentifierStart is true: letters, but also '_' and '$'.
    * Digits, whitespace and other punctuation are removed.
    */
   public String removeAllNonLetters(String s) {
      StringBuffer sb = new StringBuffer(s);
      int i = 0;

      // Skips the leading run that needs no move.
      for (; i < sb.length() && Character.isJavaIdentifierStart(sb.charAt(i)); i++);

      if(i < sb.length()) {
          // Compacts in place: i is the write position, j the read position.
          for (int j = i + 1; j < sb.length(); j++)
              if (Character.isJavaIdentifierStart(sb.charAt(j))) {
                  sb.setCharAt(i, sb.charAt(j));
                  i++;
              }
      }
      // Cuts after the last kept char; empty input gives "".
      sb.setLength(i);
      return sb.toString();
   }

   /**
    * Replacing with "End" lengthens s. The loop re-reads s.length() each pass, and the inserted
    * letters are not '*', so each star is replaced once.
    */
   public String changeStar(String s, int flag) {
      String b = "B";
      if (flag==3) b = "End";
      for (int i=0; i< s.length(); i++) {
         if (s.substring(i,i+1).equals("*")) {
            if (i==0) s = b + s.substring(1);
            else if (i==(s.length()-1)) {
               s = s.substring(0, s.length()-1) + b;
            } else {
               s = s.substring(0, i) + b + s.substring(i+1);
            }
         }
      }
      return s;
   }

   /**
    * convert31 output holds "B" only where "End" was read, so this restores the stop '*'.
    */
   public String changeB(String s) {
     String star = "*";
     for (int i=0; i< s.length(); i++) {
        if (s.substring(i,i+1).equals("B")) {
           if (i==0) s = star + s.substring(1);
           else if (i==(s.length()-1)) {
              s = s.substring(0, s.length()-1) + star;
           } else {
              s = s.substring(0, i) + star + s.substring(i+1);
           }
        }
     }
     return s;
   }

   /**
    * Runs the applet in its own frame. init is called here because no browser calls it.
    */
   public static void main(String[] args) {
      OneThreeApplet applet = new OneThreeApplet();
      final Frame frame = new Frame();
      frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent we) {
            // Only this frame is disposed; the JVM is not exited.
            frame.dispose();
         }
      });
      frame.setTitle("Res Protein Letters 1.0");
      frame.add(applet, BorderLayout.CENTER);
      applet.init();
      frame.setSize(appletW, appletH);
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      // Centers the window: a 1920-wide screen gives x = (1920 - 850) / 2 = 535.
      frame.setLocation((dim.width - frame.getSize().width) / 2,(dim.height - frame.getSize().height) / 2);
      frame.setVisible(true);
   }
}
