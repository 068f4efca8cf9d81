/*
 * Maps a native structure pairing an int, kind, with an untyped Pointer, data. It is the type the
 * indexer callback receives. JNA reads the fields in the order kind, then data.
 */
package org.prinotix.clank;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

public class JNAIndexerCallbacksInfo extends Structure {
	public int kind;
	/**
	 * JNA leaves this address unconverted, so the code handling the callback must read the memory
	 * it points to.
	 */
	public Pointer data;

	public JNAIndexerCallbacksInfo() {
		super();
		initFieldOrder();
	}
	protected void initFieldOrder() {
	   setFieldOrder(new String[]{"kind", "data"});
	}

	public JNAIndexerCallbacksInfo(final int kind, final Pointer data) {
		super();
		this.kind = kind;
		this.data = data;
		initFieldOrder();
	}

	public static class ByReference extends JNAIndexerCallbacksInfo implements Structure.ByReference {

	}

	public static class ByValue extends JNAIndexerCallbacksInfo implements Structure.ByValue {

	}
}
