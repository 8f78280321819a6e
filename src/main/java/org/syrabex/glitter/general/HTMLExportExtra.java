/*
 * Describes the HTML export choices. HTMLOutputType states whether an export writes a folder, a
 * zip file, or both. HTMLTemplateTypeI supplies template text, and the two built-in templates read
 * theirs from resource paths through GlitterUtils. getType and getTemplate turn stored id strings
 * back into these objects, falling back to the folder type and the simple template when an id is
 * unknown.
 */
package org.syrabex.glitter.general;

import java.io.IOException;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.solar.general.Debug;

public final class HTMLExportExtra
{
	/**
	  * Can fetch template HTML content
	  */
	public static interface HTMLTemplateTypeI
	{
		public boolean isBuiltIn();
		public String getID();

		public String getTemplateText() throws IOException;
	}

	public static enum HTMLOutputType
	{
		FOLDER_ONLY {
			public String toString()
			{
				return "Folder";
			}

			public String getID()
			{
				return "folder";
			}

			public boolean isOutputsFolder()
			{
				return true;
			}

			public boolean isOutputsZip()
			{
				return false;
			}
		},
		ZIP_ONLY {
			public String toString()
			{
				return "Zip file";
			}

			public String getID()
			{
				return "zip";
			}

			public boolean isOutputsFolder()
			{
				return false;
			}

			public boolean isOutputsZip()
			{
				return true;
			}
		},
		ZIP_AND_FOLDER {
			public String toString()
			{
				return "Zip file and folder";
			}

			public String getID()
			{
				return "zipfolder";
			}

			public boolean isOutputsFolder()
			{
				return true;
			}

			public boolean isOutputsZip()
			{
				return true;
			}
		};

		public abstract String getID();

		public abstract boolean isOutputsFolder();
		public abstract boolean isOutputsZip();
		
		/**
		 * Runs a linear scan over values() comparing getID; an unknown or null id yields
		 * FOLDER_ONLY rather than an error.
		 */
		public static HTMLOutputType getType(String id)
		{
			for (HTMLOutputType t : HTMLOutputType.values()) {
				if (t.getID().equals(id)) {
					return t;
				}
			}

			return HTMLOutputType.FOLDER_ONLY;
		}
	}

	/**
	 * Each getTemplateText call goes through GlitterUtils.readResourceAsText, so a read failure
	 * reaches the caller as an IOException.
	 */
	public static final HTMLTemplateTypeI SIMPLE_TEMPLATE = new HTMLTemplateTypeI()
		{
			public String toString()
			{
				return "Simple";
			}

			public String getID()
			{
				return "simple";
			}

			public boolean isBuiltIn()
			{
				return true;
			}

			public String getTemplateText() throws IOException
			{
				return GlitterUtils.readResourceAsText("/html/basictemplatehtml.txt");
			}
		};

	/**
	  * Single HTML file (itch.io)
	  */
	public static final HTMLTemplateTypeI ITCH_IO_TEMPLATE = new HTMLTemplateTypeI()
		{
			public String toString()
			{
				return "Itch IO";
			}

			public String getID()
			{
				return "itch";
			}

			public boolean isBuiltIn()
			{
				return true;
			}

			public String getTemplateText() throws IOException
			{
				return GlitterUtils.readResourceAsText("/html/singletemplatehtml.txt");
			}
		};

	/**
	 * Sets the lookup order for getTemplate; the ids simple and itch are distinct, so the order
	 * does not change which template matches.
	 */
	public static final HTMLTemplateTypeI[] ALL_TEMPLATES = {HTMLExportExtra.SIMPLE_TEMPLATE, HTMLExportExtra.ITCH_IO_TEMPLATE};

	public static HTMLTemplateTypeI getTemplate(String templateType, boolean useInBuiltTemplates)
	{
		// On the in-built path, an id not found in ALL_TEMPLATES, including null, yields
		// SIMPLE_TEMPLATE.
		if (useInBuiltTemplates) {
			for (HTMLTemplateTypeI t : HTMLExportExtra.ALL_TEMPLATES) {
				if (t.getID().equals(templateType)) {
					return t;
				}
			}

			return HTMLExportExtra.SIMPLE_TEMPLATE;
		}
		else {
			throw Debug.finishMeMarker();
		}
	}
}
