package org.prinotix.clank;

import java.util.Arrays;
import com.sun.jna.Function;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.StringArray;
import com.sun.jna.Structure;

/**
 * Example: prints the events that the native indexer hands to jnaProcessData. Arguments: a main
 * file name, then entity names. The kind numbers are the example's own, shared by both sides.
 */
public class IndexerExample {
	/**
	 * Kinds outside these three are ignored by PRINTER, so the sender and PRINTER must agree on
	 * these numbers.
	 */
	static final int ENTERED_MAIN_FILE = 1, DECLARATION = 2, REFERENCE = 3;

	// The caller's side: reads the payload that kind names and prints one line per event.
	static final JNAIndexerCallbacks.jnaProcessData_callback PRINTER = new JNAIndexerCallbacks.jnaProcessData_callback() {
		public void apply(final JNAIndexerCallbacksInfo info, int kind) {
			if (kind == ENTERED_MAIN_FILE) {
				// useMemory points the struct at the payload the sender wrote, and read() copies
				// it into the Java fields, which stay null without it.
				JNA_callback_data_enteredMainFile e = new JNA_callback_data_enteredMainFile() {{ useMemory(info.data); read(); }};
				System.out.println("entered main file: " + e.filename.getString(0));
			} else if (kind == DECLARATION) {
				JNA_callback_data_indexDeclaration d = new JNA_callback_data_indexDeclaration() {{ useMemory(info.data); read(); }};
				System.out.println("declaration: " + d.entity_name.getString(0) + " " + d.entity_USR.getString(0) + " "
						+ d.srcFileName.getString(0) + ":" + d.srcLine + ":" + d.srcColumn);
			} else if (kind == REFERENCE) {
				JNA_callback_data_indexReference r = new JNA_callback_data_indexReference() {{ useMemory(info.data); read(); }};
				System.out.println("reference: " + r.ref_entity_name.getString(0) + " " + r.ref_entity_USR.getString(0) + " "
						+ r.srcFileName.getString(0) + ":" + r.srcLine + ":" + r.srcColumn + " canonical " + r.canonical_cursor_displayName.getString(0));
			}
		}
	};

	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("usage: IndexerExample MAIN_FILE [ENTITY_NAME...]");
			System.exit(1);
		}
		JNAIndexerCallbacks.ByReference callbacks = new JNAIndexerCallbacks.ByReference();
		callbacks.jnaProcessData = PRINTER;
		// The function pointer must be in native memory before fire reads the struct's first word.
		callbacks.write();
		// Stand-in for the native indexer, which is not here: it lays the payloads out in native
		// memory and calls jnaProcessData through the struct's function pointer.
		Memory file = string(args[0]);
		fire(callbacks, ENTERED_MAIN_FILE, new JNA_callback_data_enteredMainFile(file));
		for (int n = 1; n < args.length; n++) {
			JNA_callback_data_indexDeclaration d = new JNA_callback_data_indexDeclaration();
			d.entity_name = string(args[n]);
			d.entity_USR = string("c:@F@" + args[n]);
			d.srcFileName = file; d.srcLine = n; d.srcColumn = 1;
			fire(callbacks, DECLARATION, d);
		}
		for (int n = 1; n < args.length; n++) {
			JNA_callback_data_indexReference r = new JNA_callback_data_indexReference();
			r.ref_entity_name = string(args[n]);
			r.ref_entity_USR = string("c:@F@" + args[n]);
			r.srcFileName = file; r.srcLine = args.length - 1 + n; r.srcColumn = 5;
			r.canonical_cursor_displayName = string(args[n] + "()");
			fire(callbacks, REFERENCE, r);
		}
		// With only a main file this list has size 0.
		final SerializedCompletionResultList handed = new SerializedCompletionResultList(args.length - 1, new StringArray(Arrays.copyOfRange(args, 1, args.length)));
		handed.write();
		// The caller's side again: reads the completion list at the pointer it was handed.
		SerializedCompletionResultList list = new SerializedCompletionResultList() {{ useMemory(handed.getPointer()); read(); }};
		System.out.println("completions: " + String.join(" ", list.array.getStringArray(0, list.size)));
	}

	static Memory string(String s) {
		// The extra byte holds the terminating zero, so "lexer.c" takes 8 bytes.
		Memory m = new Memory(s.length() + 1);
		m.setString(0, s);
		return m;
	}

	static void fire(JNAIndexerCallbacks callbacks, int kind, Structure payload) {
		// The payload's fields must be in native memory before the callback reads them through
		// info.data.
		payload.write();
		// The struct's first word is the jnaProcessData pointer, and kind is passed both inside
		// the info block and as an argument.
		Function.getFunction(callbacks.getPointer().getPointer(0)).invokeVoid(new Object[]{new JNAIndexerCallbacksInfo(kind, payload.getPointer()), kind});
	}
}
