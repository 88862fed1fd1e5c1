/*
 * Stand-in for EMF Refactor's Port, which no registry serves: a named in-port of a refactoring
 * that holds one value of its type.
 */
package org.eclipse.emf.refactor.refactoring.core;

public class Port {

	private final String name;
	private final Class<?> type;
	private Object value;

	public Port(final String name, final Class<?> type) {
		this(name, type, null);
	}

	public Port(final String name, final Class<?> type,
			final Object defaultValue) {
		this.name = name;
		this.type = type;
		this.value = defaultValue;
	}

	public String getName() {
		return this.name;
	}

	public Object getValue() {
		return this.value;
	}

	public void setValue(final Object value) {
		this.value = this.type.cast(value);
	}

}
