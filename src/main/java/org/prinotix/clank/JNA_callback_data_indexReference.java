/*
 * Maps a native structure of nineteen fields. It starts with a leading kind and the referenced
 * entity's kind, USR and name, then a source file and position and a system-header flag. It ends
 * with three cursor groups (plain, lexical, canonical), each holding a kind, a USR pointer and a
 * display-name pointer.
 */
package org.prinotix.clank;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

public class JNA_callback_data_indexReference extends Structure {
	public int kind;
	public int ref_entity_kind;
	public Pointer ref_entity_USR;
	public Pointer ref_entity_name;
	public Pointer srcFile;
	public Pointer srcFileName;
	public int srcLine;
	public int srcColumn;
	public int srcOffset;
	public int isInSystemHeader;
	public int cursor_kind;
	public Pointer cursor_USR;
	public Pointer cursor_displayName;
	public int lexical_cursor_kind;
	public Pointer lexical_cursor_USR;
	public Pointer lexical_cursor_displayName;
	public int canonical_cursor_kind;
	public Pointer canonical_cursor_USR;
	public Pointer canonical_cursor_displayName;

	public JNA_callback_data_indexReference() {
		super();
		initFieldOrder();
	}
	protected void initFieldOrder() {
	   // Because of the leading kind field and the canonical triple, offsets differ from the
	   // declaration structure, so memory of one cannot be read through the other.
	   setFieldOrder(new String[]{"kind", "ref_entity_kind", "ref_entity_USR", "ref_entity_name", "srcFile", "srcFileName", "srcLine", "srcColumn", "srcOffset", "isInSystemHeader", "cursor_kind", "cursor_USR", "cursor_displayName", "lexical_cursor_kind", "lexical_cursor_USR", "lexical_cursor_displayName", "canonical_cursor_kind", "canonical_cursor_USR", "canonical_cursor_displayName"});
	}

	/**
	 * ByReference makes JNA pass this as a pointer to the structure, while ByValue makes it copy
	 * the whole structure.
	 */
	public static class ByReference extends JNA_callback_data_indexReference implements Structure.ByReference {

	}
	public static class ByValue extends JNA_callback_data_indexReference implements Structure.ByValue {

	}
}
