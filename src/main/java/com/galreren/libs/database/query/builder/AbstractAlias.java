/*
 * Pairs a name with an optional alias and renders a subclass's source text as "source as alias",
 * falling back to the name when no alias is set; blank strings become null.
 */
package com.galreren.libs.database.query.builder;

abstract public class AbstractAlias {

	public static boolean isNotEmpty(String input) {
		boolean ret = false;

		if (input != null) {
			if (input.trim().length() > 0) {
				ret = true;
			}
		}

		return ret;
	}

	protected String name;
	protected String alias;

	public AbstractAlias(String name) {
		this.name = (isNotEmpty(name) ? name : null);
	}

	abstract public String getSource();

	public String getName() {
		return this.name;
	}

	public String getAlias() {
		return (isNotEmpty(this.alias) ? this.alias : this.name);
	}

	public AbstractAlias setAlias(String alias) {
		this.alias = (isNotEmpty(alias) ? alias : null);
		return this;
	}

	/**
	 * Returns an empty string when the source is blank; e.g. source "t" with alias "x" gives "t as
	 * x", and with no alias but name "t" gives "t as t".
	 */
	public String getQuery() {
		final StringBuilder ret = new StringBuilder();

		if (isNotEmpty(getSource())) {
			ret.append(this.getSource());
			if (isNotEmpty(this.alias)) {
				ret.append(" as ").append(this.alias);
			} else if (isNotEmpty(this.name)) {
				ret.append(" as ").append(this.name);
			}
		}

		return ret.toString();
	}

}
