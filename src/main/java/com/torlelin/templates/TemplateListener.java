package com.torlelin.templates;

import java.util.Observer;

/** Is told by TemplateEvents when the templates change. */
public interface TemplateListener extends Observer {
}
