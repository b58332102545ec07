/*
 * Named base for filters; subclasses decide in matches whether a ProjectCard passes for given
 * params and tree.
 */
package com.torlelin;

import java.util.Map;

public abstract class Filter {

   public Filter(String name) {
      this.name = name;
   }

   public abstract boolean matches(ProjectCard item, Map params, ProjectTree tree);

   public String getName() {
      return name;
   }

   private String name = null;

}
