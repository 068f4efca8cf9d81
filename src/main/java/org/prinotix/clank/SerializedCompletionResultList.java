/*
 * Maps a native structure with an int size followed by a Pointer array, laid out in that order.
 * JNA does not follow array, so the caller must read its elements from native memory itself.
 */
package org.prinotix.clank;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

public class SerializedCompletionResultList extends Structure {
	public int size;
	public Pointer array;

	public SerializedCompletionResultList() {
		super();
		initFieldOrder();
	}
	protected void initFieldOrder() {
	   setFieldOrder(new String[]{"size", "array"});
	}

	public SerializedCompletionResultList(final int size, final Pointer array) {
		super();
		this.size = size;
		this.array = array;
		initFieldOrder();
	}

	public static class ByReference extends SerializedCompletionResultList implements Structure.ByReference {

	}
	public static class ByValue extends SerializedCompletionResultList implements Structure.ByValue {

	}
}
