/*
 * Maps a native structure holding a single pointer field. JNA does not convert a Pointer, so
 * callers must read the memory behind filename themselves. The constructor that takes the pointer
 * only fills the field.
 */
package org.prinotix.clank;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

public class JNA_callback_data_enteredMainFile extends Structure {
	public Pointer filename;

	public JNA_callback_data_enteredMainFile() {
		super();
		initFieldOrder();
	}
	protected void initFieldOrder() {
	   setFieldOrder(new String[]{"filename"});
	}

	public JNA_callback_data_enteredMainFile(final Pointer filename) {
		super();
		this.filename = filename;
		initFieldOrder();
	}

	public static class ByReference extends JNA_callback_data_enteredMainFile implements Structure.ByReference {

	}

	public static class ByValue extends JNA_callback_data_enteredMainFile implements Structure.ByValue {

	}
}
