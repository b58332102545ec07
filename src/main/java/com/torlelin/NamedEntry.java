/*
 * Criterion carrying a title and subtitle, with a type name built once in a static block and
 * passed to the superclass. Both fields start as empty strings, and the setters store trimmed
 * copies. Equality needs the inherited criterion fields plus both texts to match.
 */
package com.torlelin;

public class NamedEntry extends Criterion {

   public NamedEntry(String name) {
      super(name, typeName);
   }
   private String title = "";
   private String subtitle = "";

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof NamedEntry)) {
         return false;
      }
      NamedEntry other = (NamedEntry) obj;
      // The superclass check runs after the type check, so a subclass instance with different
      // criterion fields is rejected before the texts are compared.
      if (!super.equals(obj)) {
         return false;
      }

      if (!Utils.equalsNullSafe(other.title, title)) {
         return false;
      }
      if (!Utils.equalsNullSafe(other.subtitle, subtitle)) {
         return false;
      }
      return true;
   }

   /**
    * @return the subtitle
    */
   public String getSubtitle() {
      return subtitle;
   }

   /**
    * @param subtitle
    *             the subtitle to set
    */
   public void setSubtitle(String subtitle) {
      // Calling trim on null throws NullPointerException, so the subtitle cannot become null
      // through this setter.
      this.subtitle = subtitle.trim();
   }

   /**
    * @return the title
    */
   public String getTitle() {
      return title;
   }

   /**
    * @param title
    *             the title to set
    */
   public void setTitle(String title) {
      // As with the subtitle, a null title throws here, so getTitle never returns null.
      this.title = title.trim();
   }

   private static String typeName;

   // XOR-decodes the characters with a five-value key
   static {
      // Each character is XORed with a key picked by its index mod 5, then the result is interned.
      int l = 0;
      char[] keyIn = "".toCharArray();
      while (l < keyIn.length) {
         char c;
         switch (l % 5) {
            case 0:
               c = 7;
               break;
            case 1:
               c = 88;
               break;
            case 2:
               c = 117;
               break;
            case 3:
               c = 122;
               break;
            default:
               c = 54;
               break;
         }
         keyIn[l] = (char) (keyIn[l] ^ c);
         l++;
      }
      typeName = new String(keyIn).intern();
   }
}
