/*
 * Tests check that the JNA structure classes match C layouts by filling native memory at fixed
 * offsets, copying it into a fresh structure and comparing the fields. One test builds an info
 * block and payload by hand and calls the callback through the function pointer in the callbacks
 * struct. Strings written during a test stay referenced in keep.
 */
package org.prinotix.clank;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.sun.jna.Function;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.StringArray;
import com.sun.jna.Structure;

/**
 * Each struct read from (or written to) memory laid out as a C compiler does on 64-bit Linux.
 */
public class StructuresTest {
	/**
	 * Keeps each native string from string() reachable, so its memory is not freed while a pointer
	 * field still refers to it.
	 */
	private final List<Memory> keep = new ArrayList<Memory>();

	private Memory string(String s) {
		Memory m = new Memory(s.length() + 1);
		m.setString(0, s);
		keep.add(m);
		return m;
	}

	/**
	 * Copies s.size() bytes from p into the structure's own memory and then reads them, so p must
	 * have at least that many readable bytes.
	 */
	private static <T extends Structure> T at(Pointer p, T s) {
		s.getPointer().write(0, p.getByteArray(0, s.size()), 0, s.size());
		s.read();
		return s;
	}

	/**
	 * layout names each field with its C offset; an int field is filled with its offset, a pointer
	 * field with a string of its own name, and every field must read back as filled.
	 */
	private void assertReadsLayout(Structure s, int size, String layout) throws Exception {
		Memory m = new Memory(size);
		String[] fields = layout.split(" ");
		for (String f : fields) {
			String[] nameAt = f.split("@");
			int offset = Integer.parseInt(nameAt[1]);
			// The field's Java type picks the filler: an int field gets its own offset, so
			// srcLine@40 stores 40, and any other field gets a pointer to its name.
			if (s.getClass().getField(nameAt[0]).getType() == int.class) {
				m.setInt(offset, offset);
			} else {
				m.setPointer(offset, string(nameAt[0]));
			}
		}
		at(m, s);
		// Checking the size catches trailing padding or missing fields that the offsets alone
		// would not show.
		assertEquals(size, s.size());
		for (String f : fields) {
			String[] nameAt = f.split("@");
			Object value = s.getClass().getField(nameAt[0]).get(s);
			if (value instanceof Pointer) {
				assertEquals(f, nameAt[0], ((Pointer) value).getString(0));
			} else {
				assertEquals(f, Integer.valueOf(nameAt[1]), value);
			}
		}
	}

	@Test
	public void nativeCallbackGetsInfoBlockKindAndMainFile() {
		final List<String> seen = new ArrayList<String>();
		JNAIndexerCallbacks.ByReference callbacks = new JNAIndexerCallbacks.ByReference();
		callbacks.jnaProcessData = new JNAIndexerCallbacks.jnaProcessData_callback() {
			public void apply(JNAIndexerCallbacksInfo info, int kind) {
				JNA_callback_data_enteredMainFile file = at(info.data, new JNA_callback_data_enteredMainFile());
				seen.add(info.kind + " " + kind + " " + file.filename.getString(0));
			}
		};
		callbacks.write();

		Memory payload = new Memory(8);
		payload.setPointer(0, string("lexer.c"));
		// Info block layout is the int kind at 0, four padding bytes, then the data pointer at 8.
		Memory info = new Memory(16);
		info.setInt(0, 3);
		info.setPointer(8, payload);
		// The first word of the callbacks struct is the jnaProcessData pointer; kind 3 goes both
		// in the block and as the argument, so the result shows both.
		Function.getFunction(callbacks.getPointer().getPointer(0)).invokeVoid(new Object[]{info, 3});

		assertEquals("[3 3 lexer.c]", seen.toString());
	}

	@Test
	public void declarationPayloadReadsCLayout() throws Exception {
		assertReadsLayout(new JNA_callback_data_indexDeclaration(), 104, "entity_kind@0 entity_USR@8 entity_name@16"
				+ " srcFile@24 srcFileName@32 srcLine@40 srcColumn@44 srcOffset@48 isInSystemHeader@52 cursor_kind@56"
				+ " cursor_USR@64 cursor_displayName@72 lexical_cursor_kind@80 lexical_cursor_USR@88"
				+ " lexical_cursor_displayName@96");
	}

	@Test
	public void referencePayloadReadsCLayout() throws Exception {
		assertReadsLayout(new JNA_callback_data_indexReference(), 128, "kind@0 ref_entity_kind@4 ref_entity_USR@8"
				+ " ref_entity_name@16 srcFile@24 srcFileName@32 srcLine@40 srcColumn@44 srcOffset@48"
				+ " isInSystemHeader@52 cursor_kind@56 cursor_USR@64 cursor_displayName@72 lexical_cursor_kind@80"
				+ " lexical_cursor_USR@88 lexical_cursor_displayName@96 canonical_cursor_kind@104"
				+ " canonical_cursor_USR@112 canonical_cursor_displayName@120");
	}

	@Test
	public void completionListReadsAndWritesCLayout() throws Exception {
		assertReadsLayout(new SerializedCompletionResultList(), 16, "size@0 array@8");

		SerializedCompletionResultList list = new SerializedCompletionResultList(2, new StringArray(new String[]{"foo", "bar"}));
		list.write();
		assertEquals(2, list.getPointer().getInt(0));
		// array points to a table of char pointers, and the second entry, 8 bytes in, is "bar".
		assertEquals("bar", list.getPointer().getPointer(8).getPointer(8).getString(0));
	}
}
