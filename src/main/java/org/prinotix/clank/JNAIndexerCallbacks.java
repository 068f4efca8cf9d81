/*
 * Maps a native structure holding one function pointer so Java can hand a callback to native code.
 * The ByReference and ByValue subclasses choose whether it is passed as a pointer or copied.
 */
package org.prinotix.clank;

import com.sun.jna.Callback;
import com.sun.jna.Structure;

public class JNAIndexerCallbacks extends Structure {
	public interface jnaProcessData_callback extends Callback {
		void apply(JNAIndexerCallbacksInfo callbackData, int kind);
	}
	/**
	 * This object must stay strongly reachable in Java while native code may still call it, or JNA
	 * can release the native function behind it.
	 */
	public jnaProcessData_callback jnaProcessData;


	public JNAIndexerCallbacks() {
		super();
		initFieldOrder();
	}
	protected void initFieldOrder() {
	   setFieldOrder(new String[]{"jnaProcessData"});
	}


	public JNAIndexerCallbacks(final jnaProcessData_callback jnaProcessData) {
		super();
		this.jnaProcessData = jnaProcessData;
		initFieldOrder();
	}

	public static class ByReference extends JNAIndexerCallbacks implements Structure.ByReference {

	}

	public static class ByValue extends JNAIndexerCallbacks implements Structure.ByValue {

	}
}
