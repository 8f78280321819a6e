/*
 * Reads a Scratch 2 project archive and converts it into Glitter data in two phases. Loading opens
 * the zip and parses project.json. It stores each numbered image entry in a growable layer table
 * indexed by its file name, then wraps the parsed sprites, commands and stage around a resource
 * tracker that shares that table. createGlitterData runs later and turns each wrapped sprite, then
 * the stage, into Glitter objects through one shared Scratch2Project and name tracker, so it needs
 * an importer returned by createScratch2ImportQuiet.
 */
package org.syrabex.glitter.s2import;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.s2general.Scratch2JSONBuilderBaseImpl;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.glitter.walnut.json.base.S2CommandObjectJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ListJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.object.types.LayerType;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;
import org.xml.sax.SAXException;

import shell.simple.reader.JSONReader;

public final class Scratch2Importer
{

	private Scratch2Sprite[]  		builtSprites_;
	/**
	 * Slot n holds the layer read from archive entry "n.<ext>"; slots with no such entry stay
	 * null, and the array is replaced, not resized, when it grows.
	 */
	private Scratch2Layer[]  		layers_ = new Scratch2Layer[ 10 ];
	private final SimpleLogger logger_;
	private Scratch2ResourceTracker resourceTracker_;
	/**
	 * One factory is configured in the constructor and handed to every ScratchSVG built from the
	 * archive.
	 */
	private final DocumentBuilderFactory dbFactory_ = DocumentBuilderFactory.newInstance();
	private Scratch2Stage builtStage_;
	private Scratch2Command[] builtCommands_;
	
	public Scratch2Importer( SimpleLogger logger )
	{
		this.logger_ = logger;
		dbFactory_.setValidating( false ); 
		// SVG files come from untrusted project archives, so external entities are not resolved
		try
		{
			dbFactory_.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			dbFactory_.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			dbFactory_.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
		}
		catch ( ParserConfigurationException e )
		{
			// parser does not support these features; keep its defaults
		}
	}
	
	
	
	/**
	 * Returns null when the archive has no project.json; otherwise every entry is read before
	 * returning, and the zip is closed in both cases by the finally block.
	 */
	public static final Scratch2Importer createScratch2ImportQuiet( File scratchFile, SimpleLogger logger) throws IOException
	{
		ZipFile zf = new ZipFile(scratchFile);
		Enumeration<? extends ZipEntry> entries = zf.entries();
		ZipEntry projectEntry = zf.getEntry("project.json");
		try
		{
			if (projectEntry != null)
			{
				Scratch2Importer importer = new Scratch2Importer(logger);
				BasicErrorTracker error = new BasicErrorTracker(  );
				GeneralCommonErrorOutput errorOutput = new GeneralCommonErrorOutput("project.json",error);
				JSONReader parser = new JSONReader( errorOutput );
				
				String jsonText = IOTools.readText( new InputStreamReader( zf.getInputStream(projectEntry) ), true );
				S2ScratchRootJSONBlock projectFileJSON = S2ScratchRootJSONBlock.createDefault(Scratch2JSONBuilderBaseImpl.INSTANCE);
					
				
				parser.buildObject( projectFileJSON, jsonText );
				
				// JSON errors are only printed; the import carries on with whatever the parser
				// filled into the root block.
				if (error.isHadError())
				{
					Debug.println("++++++++++++++++++++++++++++++++++++++++++++++++++++");
					Debug.println("++++++++++++++++++ ERROR PARSING PROJECT JSON  +++++");
					error.outputAllToSystemOut();
					Debug.println("++++++++++++++++++++++++++++++++++++++++++++++++++++");
				}
				Debug.println( "TEST:", projectFileJSON.getObjectNameValue() );
				
				SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
				projectFileJSON.prettyPrint( pp );
				Debug.println( pp );
				
				// Every entry, project.json included, goes through processNewEntry, which ignores
				// project.json itself. This loop must finish before processProjectFileJSON,
				// because the tracker built there keeps the current layer array and sizes its
				// usage counts from its length, and a later ensureLayerSpace would replace that
				// array.
				while (entries.hasMoreElements()) {
					ZipEntry next = entries.nextElement();
					importer.processNewEntry( zf, next );
				}
				importer.processProjectFileJSON( projectFileJSON );
				
				return importer;
			}
			return null;
		}
		finally
		{
			zf.close();
		}
	}



	/**
	 * Both loops run from the end but store at the same index, so the arrays keep JSON order and
	 * sprite i receives i as its number.
	 */
	private void processProjectFileJSON(S2ScratchRootJSONBlock projectFileJSON )
	{
		Debug.println("===========Processing project json");
		S2SpriteJSONBlock[]  childrenSprites =  projectFileJSON.getS2SpriteSpecificValuesChildrenValueList();
		S2CommandObjectJSONBlock[] childrenCommands = projectFileJSON.getS2CommandObjectSpecificValuesChildrenValueList();
		S2ListJSONBlock[] listBlocks = projectFileJSON.getS2ListSpecificValuesChildrenValueList();
		Debug.println("VALID SPRITES:",childrenSprites.length);
		Debug.println("VALID SPRITES items:",childrenSprites);
		Debug.println("*****Valid root lists:",listBlocks.length);
		builtSprites_ = new Scratch2Sprite[childrenSprites.length];
		builtCommands_ = new Scratch2Command[childrenCommands.length];
		
		
		resourceTracker_ = new Scratch2ResourceTracker(layers_,this.logger_);
		// The stage is wrapped before any sprite; each sprite constructor then asks the tracker
		// for its costume layers, which records usage and the highest layer index seen.
		builtStage_ = new Scratch2Stage(projectFileJSON,resourceTracker_);
		for (int i = childrenCommands.length - 1; i >= 0; i--)
		{
			builtCommands_[i] = new Scratch2Command( childrenCommands[i] );
		}
		
		for (int i = childrenSprites.length - 1; i >= 0; i--)
		{
			Debug.println("Building s2 sprite:",i);
			builtSprites_[i] = new Scratch2Sprite( childrenSprites[i],resourceTracker_,i);
			Debug.println("Sprite name:",builtSprites_[i].getSpriteName());
		}
	
	}
	
	
	/**
	 * Uses the fields set during loading, so it only works on an importer returned by
	 * createScratch2ImportQuiet.
	 */
	public void createGlitterData(GlitterDataBuilder target, GlitterProjectBundle relatedProject)
	{
		Debug.println("==============Craeteing data");
		S2ResourceCreator resources = new S2ResourceCreator(resourceTracker_,target);
		
		// One Scratch2Project is shared by every sprite and the stage, so a given message or
		// object name maps to the same Glitter ID everywhere.
		Scratch2Project scratchProject = new Scratch2Project(builtCommands_);
		ScratchGlobalNameTracker nameTracker = new ScratchGlobalNameTracker( builtSprites_.length );
		
		int numberOfSprites = builtSprites_.length;
		for (int i = 0; i < numberOfSprites; i++)
		{
			Debug.println("Progress:",i);
			
			// Sprite i gets LayerType(i), so layer order follows the sprite order in the JSON.
			builtSprites_[i].createGlitterSprites(new LayerType( i ), target, resources,scratchProject, nameTracker, relatedProject);
		}
		if (builtStage_ != null)
		{
			// The stage is converted last, after every sprite has requested its object ID from the
			// shared project.
			builtStage_.createGlitterStageAfterSprites( target, resources, scratchProject, nameTracker, relatedProject );
		}
	}



	/**
	 * Grows the layer table to i + 10 slots when index i does not fit, copying the old entries;
	 * with 10 slots, index 12 gives a new length of 22.
	 */
	private void ensureLayerSpace(int i)
	{
		if (layers_.length <= i)
		{
			Scratch2Layer[] newLayers = new Scratch2Layer[i + 10];
			System.arraycopy(layers_, 0, newLayers, 0, this.layers_.length );
			this.layers_ = newLayers;
		}
	}



	/**
	 * Layer files are numbered by their position in the archive, so a valid
	 * layer index lies between zero and the number of archive entries.
	 */
	private static int parseLayerIndex(String base, ZipFile zf)
	{
		int layerIndex = Integer.parseInt( base );
		// Integer.parseInt throws NumberFormatException for a name such as "thumb", and the range
		// check throws the same type, so processNewEntry handles both by logging and skipping the
		// entry. The bound also keeps table growth tied to the number of archive entries.
		if ((layerIndex < 0) || (layerIndex >= zf.size()))
		{
			throw new NumberFormatException( "Layer index out of range: " + base );
		}
		return layerIndex;
	}

	/**
	 * Stores one archive entry as a layer according to its extension. Names without a dot, or with
	 * the dot at position 0, are ignored, as is project.json. The text before the last dot must be
	 * a layer index, so "3.PNG" gives base "3" and suffix "png" after lowercasing, while
	 * "img/3.png" fails to parse and is only logged.
	 */
	private void processNewEntry(ZipFile zf, ZipEntry entry)
	{
		
		String name = entry.getName();
		int i = name.lastIndexOf('.');
		
		Debug.println("Processing zip :",name);
		
		if (! name.equals("project.json") )
		{
			if (i > 0)
			{
				
				String base = name.substring( 0, i );
				String suffix = name.substring(i + 1).toLowerCase();
				
				try
				{
					if ( (suffix.equals( "png" ) ) ||
						  (suffix.equals( "bmp" ) ) ||
						  ( (suffix.equals("jpg")) || (suffix.equals( "jpeg" ) ) ) || 
						  (suffix.equals( "gif" ) ) )
					{
						int layerIndex = parseLayerIndex( base, zf );
						ensureLayerSpace( layerIndex );
						InputStream is = zf.getInputStream( entry ); 
						byte[] data = IOTools.readBytes( is, false );

						try
						{
							// A later entry with the same number, such as 3.png and then 3.svg,
							// overwrites the earlier slot, so archive order decides which layer
							// survives.
							layers_[layerIndex] = new ScratchBitmap( name, data, layerIndex );
						}
						finally
						{
							is.close();
						}
					}
					else if (suffix.equals( "svg" ) )
					{
						int layerIndex = parseLayerIndex( base, zf );
						ensureLayerSpace(layerIndex);
						InputStream is = zf.getInputStream( entry );
						
						String svgFile = IOTools.readText( new InputStreamReader(is), true );
						layers_[layerIndex] = new ScratchSVG(name,layerIndex,svgFile,dbFactory_);
						Debug.println("FINISHED BUILDING SVG:",name);
					}
					else if (suffix.equals("wav") )
					{
						// Sound entries are only reported; no layer is stored for them.
						Debug.println("AUDIO NOT HANDLED YET:",name);
					}
					else
					{
						Debug.println("UNHANDLED FILE:",name);
					}
				}
				catch (NumberFormatException nfe )
				{
					logger_.logError("Unhandled scratch file:" + name );			
				}
				catch ( IOException ex  )
				{
					logger_.logError("Error reading scratch file:" + name + " (" + ex.getMessage() + ")" );
				}
				catch ( ParserConfigurationException e )
				{
					logger_.logError("Error reading scratch svg file:" + name + " (" + e.getMessage() + ")" );
				}
				catch ( SAXException e )
				{
					logger_.logError("Error reading scratch svg file:" + name + " (" + e.getMessage() + ")" );
				}
						
			}
		}
	}

	
}
