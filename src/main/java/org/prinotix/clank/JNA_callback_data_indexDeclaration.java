/*
 * Maps a native structure of fifteen fields: entity kind, USR and name, a source file and
 * position, a system-header flag, and kind, USR and display-name fields for the cursor and the
 * lexical cursor. JNA places each field at an offset taken from the order set in initFieldOrder.
 */
package org.prinotix.clank;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

public class JNA_callback_data_indexDeclaration extends Structure {
	public int entity_kind;
	public Pointer entity_USR;
	public Pointer entity_name;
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

	public JNA_callback_data_indexDeclaration() {
		super();
		initFieldOrder();
	}
	protected void initFieldOrder() {
	   // Each name must equal a declared field. Reordering or dropping one shifts every later
	   // offset, so native memory would be misread.
	   setFieldOrder(new String[]{"entity_kind", "entity_USR", "entity_name", "srcFile", "srcFileName", "srcLine", "srcColumn", "srcOffset", "isInSystemHeader", "cursor_kind", "cursor_USR", "cursor_displayName", "lexical_cursor_kind", "lexical_cursor_USR", "lexical_cursor_displayName"});
	}

	public static class ByReference extends JNA_callback_data_indexDeclaration implements Structure.ByReference {

	}

	public static class ByValue extends JNA_callback_data_indexDeclaration implements Structure.ByValue {

	}
}
