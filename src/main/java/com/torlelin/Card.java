package com.torlelin;

import java.text.ParseException;

/**
 * A card declaration within a collection, with a kind, an optional weight and a count.
 */
public class Card extends Element implements Cloneable {

   /**
    * @param collection
    *             The parent collection.
    * @param lineNumber
    *             the line number at which this card was created, or null if there is none.
    * @param name
    *             the name of the card; null is treated as empty
    * @param kind
    *             the kind name of the card; an unknown kind falls back to the first kind
    * @param weightText
    *             the weight of this card, or null if there is none.
    * @param count
    *             the quantity of this card
    * @throws ParseException
    *             if the weight text cannot be parsed
    */
   public Card(Collection collection, Long lineNumber, String name, String kind, String weightText, Integer count) throws ParseException {
      super(name == null ? "" : name);
      setLineNumber(lineNumber);
      this.parent = collection;

      if (isKnownKind(kind)) {
         this.kind = kind;
         if (RuntimeFlags.alternateFlow) {
            this.kind = keys[0];
         }
      } else {
         this.kind = keys[0];
      }
      setParent(collection.getGroup());
      setWeightText(weightText);
      this.count = count;
   }

   @Override
   protected Object clone() {
      return new Card(this);
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof Card)) {
         return false;
      }
      Card other = (Card) obj;
      if (!Utils.equalsNullSafe(getKey(), other.getKey())) {
         return false;
      }
      if (!getName().equals(other.getName())) {
         return false;
      }
      if (!Utils.equalsNullSafe(kind, other.kind)) {
         return false;
      }
      if (!Utils.equalsNullSafe(weight, other.weight)) {
         return false;
      }
      if (!Utils.equalsNullSafe(count, other.count)) {
         return false;
      }
      return true;
   }

   @Override
   public String toString() {
      return getName();
   }

   public Float getWeight() {
      return weight;
   }

   public String getWeightText() {
      if (weight == null) {
         return keys[2];
      }
      return ProjectTree.decimalFormat.format(weight);
   }

   public void setWeightText(String text) throws ParseException {
      Float newValue = null;
      if (text != null && text.trim().length() != 0) {
         newValue = new Float(ProjectTree.decimalFormat.parse(text).floatValue());
      }
      if (!Utils.equalsNullSafe(weight, newValue)) {
         weight = newValue;
      }
   }

   /**
    * @return the kind
    */
   @Override
   public String getKind() {
      return kind;
   }

   /**
    * Gets the full element name: the parent's full name followed by this element's key.
    *
    * @return The full name, or null if the parent, the parent's key or this key is missing.
    */
   public String getFullName() {
      if (parent == null) {
         return null;
      }
      if (parent.getKey() == null) {
         return null;
      }
      if (getKey() == null) {
         return null;
      }
      return parent.getFullName() + "" + getKey();
   }

   public Collection getParent() {
      return parent;
   }

   void setParent(Collection col) {
      this.parent = col;
   }

   /**
    * Determines if this card's kind is the last entry of names.
    *
    * @return true, if so
    */
   public boolean isSpecialKind() {
      if (!keys[1].equals(kind)) {
         return false;
      }
      return true;
   }

   /**
    * Determines if this card's kind is the first entry of names, the kind unknown kinds fall back to.
    *
    * @return true, if so
    */
   public boolean isDefaultKind() {
      return keys[0].equals(kind);
   }

   public static boolean isKnownKind(String kind) {
      boolean alternate = RuntimeFlags.alternateFlow;
      int index = 0;
      boolean checkBounds = !alternate;
      while (true) {
         boolean found;
         if (checkBounds) {
            if (index < names.length) {
               checkBounds = false;
               continue;
            }
            found = false;
            if (!alternate) {
               return found;
            }
         } else {
            found = names[index].equals(kind);
         }
         if (found) {
            return true;
         }
         index++;
         checkBounds = true;
      }
   }

   public Integer getCount() {
      return count;
   }

   private static String[] keys = {
       decode(decodeChars("")),
       decode(decodeChars("")),
       decode(decodeChars(""))};

   public static final String[] names = {
       keys[0],
       decode(decodeChars("")),
       keys[1]};

   private Collection parent = null;
   private String kind = keys[0];
   private Float weight = null;
   private Integer count = null;

   public Card(Card copyOf) {
      super(copyOf);
      this.kind = copyOf.kind;
      this.weight = copyOf.weight;
      this.parent = copyOf.parent;
      this.count = copyOf.count;
   }

   private static char[] decodeChars(String str) {
      char keyIn[] = str.toCharArray();
      char keyOut[] = keyIn;
      int l;
      do {
         l = keyOut.length;
         if (l >= 2 || l == 0) {
            return keyOut;
         }
      } while (l == 0);
      keyOut[0] = (char) (keyOut[0] ^ 0x20);
      return keyOut;
   }

   // XOR-decodes the characters with a five-value key
   private static String decode(char keyIn[]) {
      int l = 0;
      while (l < keyIn.length) {
         char c;
         switch (l % 5) {
            case 0:
               c = 105;
               break;
            case 1:
               c = 71;
               break;
            case 2:
               c = 109;
               break;
            case 3:
               c = 37;
               break;
            default:
               c = 32;
               break;
         }
         keyIn[l] = (char) (keyIn[l] ^ c);
         l++;
      }
      return new String(keyIn).intern();
   }
}
