/*
 * Describes a named, typed field of leaves; its key and label are both the name, and copyFrom
 * overwrites both fields from another criterion. Equality compares name and type null-safely,
 * while the hash uses only the name, so criteria that are equal always hash alike.
 */
package com.torlelin;

/** A named field of the leaves, of a given type; the field editors show it under its label. */
public class Criterion
   {
   private String name = null;
   private String type = null;

   //________________________________________________________________________
   public Criterion(String name, String type)
      {
      this.name = name;
      this.type = type;
   }

   //________________________________________________________________________
   public String getKey()
      {
      return name;
   }

   //________________________________________________________________________
   public String getLabel()
      {
      return name;
   }

   //________________________________________________________________________
   public String getType()
      {
      return type;
   }

   //________________________________________________________________________
   public void copyFrom(final Criterion original)
      {
      name = original.name;
      type = original.type;
   }

   //________________________________________________________________________
   public String findByName(String name)
      {
      return null;
   }

   //________________________________________________________________________
   @Override
   public boolean equals(Object o)
      {
      if (!(o instanceof Criterion)) return false;
      Criterion other = (Criterion) o;
      // The check is instanceof rather than class, so a subclass instance equals a plain criterion
      // with the same name and type.
      return Utils.equalsNullSafe(name, other.name) && Utils.equalsNullSafe(type, other.type);
   }

   //________________________________________________________________________
   @Override
   public int hashCode()
      {
      // A null name hashes to 0; two criteria with the same name but different types share a hash
      // yet are unequal.
      return (name == null) ? 0 : name.hashCode();
   }
}
