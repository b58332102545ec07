/*
 * Provides the observable base for cards in a Workspace: each card has an optional number, a title
 * and an owner, and setTitle and setNumber notify observers only when the value really changes.
 * isValid and both label methods call into the owner, so setOwner must come first; setOwner also
 * registers the shared ObservableSettings observer. Static status strings are built at class load,
 * and computeStatus folds the statuses of several cards into one of them by counting each kind.
 * assignId takes a number from AppContext, and getPath uses that number as the card's key.
 */
package com.torlelin;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

//___________________________________________________________________________
public abstract class ProjectCard extends Observable

   {
   /**
    * Seven entries, in the same order as the counting slots of computeStatus.
    */
   public static final String[] statuses;
   /**
    * Title text that marks a card as blank; see isBlank.
    */
   public static String placeholder;
   private Long number = null;
   private String title = null;
   private Workspace owner = null;
   /**
    * validCache is filled lazily by isValid and cleared by resetCache.
    */
   private Boolean validCache = null;
   private Boolean blankCache = null;
   
   public static boolean verbose;
   /**
    * Built before the static block runs, since static initializers execute in textual order; the
    * block reads entries 2 through 8 and formatNumber reads 0 and 1.
    */
   private static String[] strings = {xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
   xorString(xorChars(""))
   };

   static {statuses = new String[] {strings[
   3], strings[
   5], strings[
   7], strings[
   8], strings[
   2], strings[
   4], strings[
   6]}; placeholder = xorString(xorChars(""));}

   //________________________________________________________________________
   private ProjectCard()
      {
   }

   //________________________________________________________________________
   protected void resetCache()
      {
      this.validCache = null;
      this.blankCache = null;
   }

   //________________________________________________________________________
   public ProjectCard(String title)
      {
      // Goes through setTitle, but no observer is registered yet, so nobody is notified.
      this();
      this.setTitle(title);
   }

   //________________________________________________________________________
   public void addDefaultObserver()
      {
      // Observable skips an observer that is already registered, so repeated calls, as each
      // setOwner makes, add no duplicate.
      addObserver(ObservableSettings.getInstance());
   }

   //________________________________________________________________________
   public void removeDefaultObserver()
      {
      deleteObserver(ObservableSettings.getInstance());
   }

   //________________________________________________________________________
   public ProjectCard(ProjectCard original)
      {
      this();
      // Copies number, title and owner by reference; observers and cached flags are not carried
      // over, so the copy starts with none.
      this.number = original.number;
      this.title = original.title;
      this.owner = original.owner;
   }

   //________________________________________________________________________
   public String getTitle()
      {
      return title;
   }

   //________________________________________________________________________
   public void setTitle(String title)
      {
      // Observers hear of the title only when it differs from the old one under
      // Utils.equalsNullSafe.
      if (!Utils.equalsNullSafe(this.title, title))
         {
         this.title = title;
         setChanged();
         notifyObservers();
      }
   }

   //________________________________________________________________________
   public Long getNumber()
      {
      return number;
   }

   //________________________________________________________________________
   public String getDisplayNumber()
      {
      return formatNumber(number);
   }

   //________________________________________________________________________

   public static String formatNumber(Long number)
      {
      // A missing number is shown as a fixed text instead of being formatted.
      if (number == null) return
      strings[1];
      String id =
      new StringBuilder(
      strings[0]).append(number).
      toString();
      // Keeps the last six characters of prefix plus digits, so 1234567 gives 234567; if the whole
      // text is shorter than six characters, substring throws.
      return id.substring(id.length() - 6);
   }

   //________________________________________________________________________

   public void setNumber(Long number)
      {
      if (!Utils.equalsNullSafe(this.number, number))
         {
         this.number = number;
         setChanged();
         notifyObservers();
      }
   }

   //________________________________________________________________________
   public boolean isBlank()
      {
      // A null title is never blank, since equals(null) is false on the non-null placeholder.
      return placeholder.equals(getTitle());

   }

   //________________________________________________________________________
   @Override
   public synchronized void addObserver(Observer o)
      {
      super.addObserver(o);
   }

   //________________________________________________________________________
   public Workspace getOwner()
      {
      return owner;
   }

   //________________________________________________________________________
   public void setOwner(Workspace owner)
      {
      this.owner = owner;
      // Stores the owner first; from then on setTitle and setNumber changes reach
      // ObservableSettings.
      addDefaultObserver();
   }

   //________________________________________________________________________
   // Gives the card a new number unless it has one.
   public void assignId()
      {
      // Goes through setNumber, so observers learn of the new number; a card that already has one
      // keeps it.
      if (number == null) setNumber(AppContext.getInstance().nextId());
   }

   //________________________________________________________________________
   // The key the card is stored and found under (see Workspace.parseItems).
   public String getPath() throws ItemException
      {
      // A card without a number has no key yet, so this throws, passing the title to the
      // exception; call assignId first.
      if (number == null) throw new ItemException(title);
      return number.toString();
   }

   //________________________________________________________________________
   // Cards kept in a store save themselves there.
   public void save() throws Exception
      {
   }

   //________________________________________________________________________
   public abstract String getStatus();

   //________________________________________________________________________
   public abstract void load() throws Exception;

   //________________________________________________________________________

   public void copyTitleFrom(ProjectCard original)
      {
      // Unlike setTitle this writes the field directly, so no change is flagged and no observer is
      // told.
      this.title = original.title;
   }

   //________________________________________________________________________
   public boolean isValid()
      {
      // Asks the owner once and reuses the answer until resetCache; with no owner set this throws
      // NullPointerException.
      if (validCache == null) validCache = new Boolean(owner.isInSecondary(this));
      return validCache;
   }

   //________________________________________________________________________
   @Override
   public boolean equals(Object o)
      {
      // Same identity comparison as Object, since Observable does not override equals.
      return super.equals(o);
   }

   //________________________________________________________________________
   public String getShortLabel()
      {
      // Describes this card's path relative to the owner's primary; needs an owner.
      return owner.describePath(this, owner.getPrimary());
   }

   //________________________________________________________________________
   public String getLongLabel()
      {
      // Same as getShortLabel but relative to the owner's secondary.
      return owner.describePath(this, owner.getSecondary());
   }

   //________________________________________________________________________
   // Derives a combined status from the statuses of the given cards.
   protected String computeStatus(Iterator items)
      {
      // One counter per entry of statuses, in the same order; a status matching none of them is
      // counted only in total.
      int[] statusCount = new int[7];
      int total = 0;

      while (items.hasNext())
         {
         ProjectCard item = (ProjectCard) items.next();

         if (strings[3].equals(item.getStatus())) statusCount[0]++;
         else if (strings[5].equals(item.getStatus())) statusCount[1]++;
         else if (strings[7].equals(item.getStatus())) statusCount[2]++;
         else if (strings[8].equals(item.getStatus())) statusCount[3]++;
         else if (strings[2].equals(item.getStatus())) statusCount[4]++;
         else if (strings[4].equals(item.getStatus())) statusCount[5]++;
         else if (strings[6].equals(item.getStatus())) statusCount[6]++;

         total++;
      }

      // cards counted in the last slot are left out of the following checks
      int counted = total - statusCount[6];

      // The checks run in a fixed priority order, so a single card in slot 5 decides the result
      // whatever the others are.
      if (statusCount[5] > 0) return strings[4];

      // Needs every card in slot 6; the greater-than-zero guard keeps an empty iterator from
      // ending here.
      if (statusCount[6] > 0 && statusCount[6] == total) return strings[6];

      // Slot 6 cards are left out: with one card each in slots 0, 1 and 6, counted is 2 and this
      // returns. An empty iterator also returns here, since 0 equals 0.
      if ((statusCount[1] + statusCount[0]) == counted) return strings[5];

      if (statusCount[4] == counted) return strings[2];

      // Default result, replaced only when every counted card is in slot 3 or 4, for example two
      // in slot 3 and one in slot 4.
      String status = strings[7];

      if ((statusCount[4] + statusCount[3]) == counted) status = strings[8];

      return status;
   }

   // Decodes an obfuscated string constant (first step).
   private static char[] xorChars(String text) {
      // Only a one-character input is changed here, XORed with 118; longer or empty input passes
      // through untouched.
      char[] result = text.toCharArray();
      if (result.length < 2 && result.length != 0) {
         result[0] ^= 118;
      }
      return result;
   }

   // Decodes an obfuscated string constant (second step).
   private static String xorString(char[] chars) {
      // Each char is XORed with a key picked by its index modulo 5, so the key sequence repeats
      // every five characters.
      for (int i = 0; i < chars.length; i++) {
         int mask;
         switch(i % 5) {
         case 0:
            mask = 0x7d;
            break;
         case 1:
            mask = 0x05;
            break;
         case 2:
            mask = 0x1e;
            break;
         case 3:
            mask = 0x04;
            break;
         default:
            mask = 0x76;
            break;
         }
         chars[i] ^= mask;
      }
      return new String(chars).intern();
   }   
}
