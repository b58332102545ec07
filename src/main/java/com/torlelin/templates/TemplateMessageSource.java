package com.torlelin.templates;

/**
 * A source of messages that depend on the template in use.
 */
public interface TemplateMessageSource {

	void setTemplateForWhichToProvideMessages(String template);

}
