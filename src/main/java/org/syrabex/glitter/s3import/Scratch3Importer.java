/*
 * Reads a Scratch 3 zip archive, either a whole project or a single sprite, and turns it into
 * Scratch3Target objects ready for conversion. A factory first loads every image and sound entry
 * into a Scratch3ResourceTracker. It then parses the JSON entry into a target block tree and runs
 * one of the process methods before returning the importer. Processing runs three passes over
 * shared state: it constructs every target, then builds each target's variables against the shared
 * global maps and name tracker, then builds every collected procedure. createGlitterData and
 * transferErrors depend on that processing, because builtObject_ and environment_ stay null on an
 * importer made directly with the constructor.
 */
package org.syrabex.glitter.s3import;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.s3general.Scratch3JSONBuilderBaseImpl;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3TargetJSONBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

import shell.simple.reader.JSONReader;

public final class Scratch3Importer
{
    /**
     * Built targets, where index i holds the target made from the i-th JSON target; null until a
     * process method runs.
     */
    private Scratch3Target[] builtObject_;
    private final SimpleLogger logger_;

    private final DocumentBuilderFactory dbFactory_ = DocumentBuilderFactory.newInstance();

    /**
     * Filled from the zip before this importer exists; handed to the root environment and used
     * again by createGlitterData to transfer samples.
     */
    private final Scratch3ResourceTracker resources_;

    // The initial global data:
    private final HashMap<String, S3Variable> globals_;
    /**
     * These maps are passed by reference to the root environment and to every target's
     * buildVariables, so all targets share one set of globals, lists and messages.
     */
    private final HashMap<String, S3List> allLists_;
    private final HashMap<String, S3Message> allMessages_;

    private ScratchGlobalNameTracker nameTracker_;
    private S3Environment environment_;
    /**
     * Procedure definitions by key plus an ordered store; the store is what the last processing
     * pass walks, so its order is the build order.
     */
    private final HashMap<String, S3ProcDef> allProcsLookup_;
    private final SimpleVector<S3ProcDef> allProcsStore_;

    private final HashMap<String, S3BlockJSONBlock> generalBlockLookup_;

    private final String projectName_;

    /**
     * Only creates empty collections; nothing is parsed here, and the fields set by processing
     * remain null.
     */
    public Scratch3Importer(
            String projectName,
            SimpleLogger logger,
            Scratch3ResourceTracker resources)
    {
        projectName_ = projectName;
        globals_ = new HashMap<String, S3Variable>();
        allMessages_ = new HashMap<String, S3Message>();
        allLists_ = new HashMap<String, S3List>();
        allProcsStore_ = new SimpleVector<S3ProcDef>();
        allProcsLookup_ = new HashMap<String, S3ProcDef>();
        generalBlockLookup_ = new HashMap<String, S3BlockJSONBlock>();

        logger_ = logger;
        resources_ = resources;
        dbFactory_.setValidating(false);
    }

    /**
     * Imports a zip that holds a single sprite in sprite.json, so the result always has exactly
     * one target, at index 0. Returns null when that entry is absent or does not parse, so callers
     * must check for null.
     */
    public static final Scratch3Importer createScratch3SpriteImportQuiet(
            File scratchFile,
            SVGPathLexParser pathLexParser,
            S3ImportSettings importSettings,
            SimpleLogger logger)
    throws IOException {
        ZipFile zf = new ZipFile(scratchFile);
        Scratch3ResourceTracker resources = new Scratch3ResourceTracker(logger, pathLexParser,importSettings.isCreateJITSVGAccess());
        // The resource entries are read before the sprite.json check, so every asset is loaded
        // into memory even when null is returned.
        resources.importFromZip(zf);
        ZipEntry projectEntry = zf.getEntry("sprite.json");
        try
        {
            if(projectEntry == null)
            {
                return null;
            }
            Scratch3Importer importer = new Scratch3Importer(scratchFile.getName(),logger,resources);
            BasicErrorTracker errorTracker = new BasicErrorTracker();
            GeneralCommonErrorOutput generalCommonErrorOutput = new GeneralCommonErrorOutput("project.json", errorTracker);
            JSONReader parser = new JSONReader(generalCommonErrorOutput);
            String jsonText = IOTools.readText(new InputStreamReader(zf.getInputStream(projectEntry)),true);

            // The parser fills this block in place; syntax problems are reported to errorTracker
            // through the error output rather than thrown, which is why isHadError is checked
            // afterwards.
            S3TargetJSONBlock projectFileJSON = S3TargetJSONBlock.createDefault(Scratch3JSONBuilderBaseImpl.INSTANCE);
            Debug.println("ABOUT TO PARSE PROJECT JSON!!!");
            parser.buildObject(projectFileJSON, jsonText);
            Debug.println("FINISHED PARSING PROJECT JSON!!!");
            // On a parse error null is returned, as for a missing entry.
            if(errorTracker.isHadError())
            {
                Debug.println("++++++++++++++++++++++++++++++++++++++++++++++++++++");
                Debug.println("++++++++++++++++++ ERROR PARSING PROJECT JSON  +++++");
                errorTracker.outputAllToSystemOut();
                Debug.println("++++++++++++++++++++++++++++++++++++++++++++++++++++");
                return null;
            }
            else
            {
                Debug.println(("JSON result:"), projectFileJSON);
                Thread.dumpStack();
                // A sprite file holds one target, which is processed as a one-element project.
                importer.processSpriteFileJSON(projectFileJSON, importSettings);
            }

            return importer;
        }
        finally
        {
            // Runs on every exit, including both null returns; assets were already copied into
            // byte arrays and strings, so they stay usable after the zip is closed.
            zf.close();
        }
    }

    /**
     * Imports a full project from project.json, building one target per entry of its targets
     * array. Returns null when project.json is absent or does not parse.
     */
    public static final Scratch3Importer createScratch3ImportQuiet(
            File scratchFile, SVGPathLexParser pathLexParser,
            S3ImportSettings importSettings,
            SimpleLogger logger)
    throws IOException
    {
        ZipFile zf = new ZipFile(scratchFile);
        Scratch3ResourceTracker resources = new Scratch3ResourceTracker(logger, pathLexParser,importSettings.isCreateJITSVGAccess());
        resources.importFromZip(zf);
        // Unlike the sprite import, this expects a root object whose targets array lists the stage
        // and sprites.
        ZipEntry projectEntry = zf.getEntry("project.json");
        try
        {
            if(projectEntry == null)
            {
                return null;
            }
            Scratch3Importer importer = new Scratch3Importer(scratchFile.getName(),logger, resources);
            BasicErrorTracker errorTracker = new BasicErrorTracker();
            GeneralCommonErrorOutput generalCommonErrorOutput = new GeneralCommonErrorOutput("project.json", errorTracker);
            JSONReader parser = new JSONReader(generalCommonErrorOutput);
            String jsonText = IOTools.readText(new InputStreamReader(zf.getInputStream(projectEntry)),true);

            // The root block, which holds the targets array, is filled in place by buildObject
            // below.
            S3ScratchRootJSONBlock projectFileJSON = new S3ScratchRootJSONBlock(Scratch3JSONBuilderBaseImpl.INSTANCE);
            Debug.println("ABOUT TO PARSE PROJECT JSON!!!");
            parser.buildObject(projectFileJSON, jsonText);
            Debug.println("FINISHED PARSING PROJECT JSON!!!");
            // On a parse error null is returned, the same as in the sprite import.
            if(errorTracker.isHadError())
            {
                Debug.println("++++++++++++++++++++++++++++++++++++++++++++++++++++");
                Debug.println("++++++++++++++++++ ERROR PARSING PROJECT JSON  +++++");
                errorTracker.outputAllToSystemOut();
                Debug.println("++++++++++++++++++++++++++++++++++++++++++++++++++++");
                return null;
            }
            else
            {
                // Only reached when parsing reported no error, so processing always sees a
                // complete tree.
                importer.processProjectFileJSON(projectFileJSON, importSettings);
            }

            return importer;
        }
        finally
        {
            zf.close();
        }
    }

    /**
     * Needs environment_, which only a process method sets.
     */
    public void transferErrors(ApplicationHub target)
    {
        environment_.transferErrors(target);
    }

    /**
     * Sets builtObject_, nameTracker_ and environment_, replacing any earlier values, so a second
     * call would discard the first result.
     */
    private void processProjectFileJSON(S3ScratchRootJSONBlock projectFileJSON, S3ImportSettings importSettings)
    {
        Debug.println("===========Processing project json");
        projectFileJSON.getMetaValue();
        // todo PROCESS META

        S3TargetJSONBlock[] childrenObjects = projectFileJSON.getTargetsValueNotNull();
        Debug.println("VALID SPRITES:",childrenObjects.length);
        Debug.println("TARGET JSONS:",childrenObjects);
        int numberOfObjects = childrenObjects.length;
        // The array is stored in the field and also kept in a local for the loops below.
        Scratch3Target[] builtObjects = builtObject_ = new Scratch3Target[numberOfObjects];

        // Sized by the number of targets, for example 3 for a stage and two sprites.
        nameTracker_ = new ScratchGlobalNameTracker(numberOfObjects);
        // The root environment is created before any target because each target constructor
        // receives it together with the shared maps.
        environment_ = S3Environment.createRoot(globals_, allLists_, allMessages_,allProcsLookup_,numberOfObjects,resources_, importSettings);
        for(int i=0;i<numberOfObjects;i++)
        {
            Debug.println("Building s3 sprite:",i);
            S3TargetJSONBlock baseJSON = childrenObjects[i];
            // Each target receives its index and the shared procedure lookup and store; the
            // entries collected in the store are built in the last pass.
            Scratch3Target s3Object = new Scratch3Target(baseJSON, i, allProcsLookup_, allProcsStore_,environment_, importSettings);
            builtObjects[i] = s3Object;
        }
        // Variables are built only after the first loop has constructed every target.
        for(int i=0;i<numberOfObjects;i++)
        {
            builtObjects[i].buildVariables(
                    nameTracker_, globals_, allLists_, allMessages_, environment_);
        }

        // Runs after every target's variables are built, over the procedures gathered from all
        // targets.
        for(S3ProcDef proc : allProcsStore_)
        {
            proc.build(nameTracker_,environment_);
        }
    }
    /**
     * Same three passes as processProjectFileJSON, but over an array holding only the given block,
     * so numberOfObjects is always 1 and the single target gets index 0.
     */
    private void processSpriteFileJSON(S3TargetJSONBlock projectFileJSON, S3ImportSettings importSettings)
    {
        Debug.println("===========Processing project json");

        S3TargetJSONBlock[] childrenObjects = new S3TargetJSONBlock[] { projectFileJSON };
        Debug.println("VALID SPRITES:",childrenObjects.length);
        Debug.println("TARGET JSONS:",childrenObjects);
        int numberOfObjects = childrenObjects.length;
        Scratch3Target[] builtObjects = builtObject_ = new Scratch3Target[numberOfObjects];

        nameTracker_ = new ScratchGlobalNameTracker(numberOfObjects);
        environment_ = S3Environment.createRoot(globals_, allLists_, allMessages_,allProcsLookup_,numberOfObjects,resources_, importSettings);
        for(int i=0;i<numberOfObjects;i++)
        {
            Debug.println("Building s3 sprite:",i);
            S3TargetJSONBlock baseJSON = childrenObjects[i];
            Scratch3Target s3Object = new Scratch3Target(baseJSON, i, allProcsLookup_, allProcsStore_,environment_, importSettings);
            builtObjects[i] = s3Object;
        }
        for(int i=0;i<numberOfObjects;i++)
        {
            builtObjects[i].buildVariables(
                    nameTracker_, globals_, allLists_, allMessages_, environment_);
        }

        for(S3ProcDef proc : allProcsStore_)
        {
            proc.build(nameTracker_,environment_);
        }
    }

    /**
     * Needs builtObject_ from a process pass. Each call makes a new Scratch3Project, so the ID
     * mappings start fresh with only the stage and this names reserved, and all targets of one
     * call share that mapping.
     */
    public void createGlitterData(GlitterProjectBundle relatedProject, AppProjectData data)
    {
        Debug.println("==============Craeteing data");

        data.setProjectNameValue(projectName_);
        Scratch3Project scratchProject = new Scratch3Project();

        int numberOfObjects = builtObject_.length;
        SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
        for(int i=0;i<numberOfObjects;i++)
        {
            Debug.println("Progress:", i);
            // Cleared for each target so one target's printed text does not carry into the next.
            pp.reset();
            builtObject_[i].createGlitterObjects(pp, scratchProject, environment_, relatedProject);
        }

        // Runs after all targets are converted; only samples whose variable name was requested
        // while importing sprites are added to the bundle.
        resources_.transferSamplesTo(relatedProject);
    }

}
