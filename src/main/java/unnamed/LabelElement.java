/*
 * Label that stores a string and always returns 3 from nextShort.
 */
package unnamed;

/**
 * Label element holding its configured text.
 */
public class LabelElement extends ChainedShortSource {

   String text;

   public LabelElement(String text, XmlElement xmlConfig) {
      this.text = "";
      applyConfig(xmlConfig);
      // Set after applyConfig runs, so the passed text is what getText returns.
      this.text = text;
   }

   public short nextShort() {
      return 3;
   }

   public String getText() {
      return text;
   }
}
