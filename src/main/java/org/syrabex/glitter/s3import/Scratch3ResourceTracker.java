/*
 * Loads the image and WAV entries of a Scratch zip into memory, keyed by the entry name without
 * its extension (the asset ID). It then builds Glitter images and sounds from them on request.
 * Images are kept as raw bytes or SVG text and converted anew on each request. A sample reaches
 * the project only after some sprite has asked for its variable name. Entries that fail to read
 * are logged and skipped, so a missing asset shows up as null or "unknown" from the lookup
 * methods.
 */
package org.syrabex.glitter.s3import;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javafx.scene.image.Image;

import javax.xml.parsers.ParserConfigurationException;

import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.project.GlitterBitmap;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSVG;
import org.syrabex.glitter.project.GlitterSoundNode;
import org.syrabex.glitter.project.audio.GlitterBinarySample;
import org.syrabex.glitter.project.audio.GlitterSoundI;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;
import org.xml.sax.SAXException;

public class Scratch3ResourceTracker
{
    /**
     * Keyed by asset ID; a later entry with the same ID replaces the earlier one in these maps.
     */
    private final HashMap<String,ImageAssetI> assetToImageLookup_;
    private final HashMap<String,SampleAssetI> assetToSampleLookup_;

    /**
     * Keeps every sample in the order it was added, including any whose ID was later replaced in
     * the lookup map, and this is what transferSamplesTo walks.
     */
    private final SimpleVector<SampleAssetI> allSamples_ = new SimpleVector<SampleAssetI>();

    private final SVGPathLexParser pathLexParser_;
    private final boolean createJITAccessSVG_;

    private final SimpleLogger logger_;
    public Scratch3ResourceTracker(SimpleLogger logger, SVGPathLexParser pathLexParser,boolean createJITAccessSVG)
    {
        logger_ = logger;
        pathLexParser_ = pathLexParser;
        createJITAccessSVG_ = createJITAccessSVG;
        assetToImageLookup_ = new HashMap<String, ImageAssetI>();
        assetToSampleLookup_ = new HashMap<String, SampleAssetI>();
    }

    /**
     * Returns null for an unknown ID; otherwise a new image object is built on each call.
     */
    public GlitterImage createImageOrNull(String assetID, int pixelResolution)
    {
        ImageAssetI asset = assetToImageLookup_.get(assetID);
        if(asset == null)
        {
            return null;
        }
        return asset.createGlitterImage(pathLexParser_, pixelResolution, createJITAccessSVG_);
    }

    /**
     * Returns "unknown" for an unknown ID; for a known sample, the first given name fixes the
     * variable name for all later calls.
     */
    public String getUsedSampleVariableName(String assetID, String givenName) {
        SampleAssetI asset = assetToSampleLookup_.get(assetID);
        if(asset == null)
        {
            return "unknown";
        }
        return asset.getUsedVariableName(givenName);
    }

    /**
     * A new sample object is made on each call from the stored bytes; returns null for an unknown
     * ID.
     */
    public GlitterSoundI createSampleOrNull(String assetID) {
        SampleAssetI asset = assetToSampleLookup_.get(assetID);
        if(asset == null)
        {
            return null;
        }
        return asset.createGlitterSample();
    }

    /**
     * Each entry is handled on its own, so one unreadable entry does not stop the rest.
     */
    public void importFromZip(ZipFile zf) {
        Enumeration<? extends ZipEntry> entries = zf.entries();
        while(entries.hasMoreElements())
        {
            ZipEntry next = entries.nextElement();
            processNewEntry(zf, next);
        }
    }

    private final void addAsset(String assetID, ImageAssetI asset) {
        assetToImageLookup_.put(assetID, asset);
    }

    private final void addSampleAsset(String assetID, SampleAssetI asset) {
        assetToSampleLookup_.put(assetID, asset);
        allSamples_.add(asset);
    }

    private void processNewEntry(ZipFile zf, ZipEntry entry)
    {
        String name = entry.getName();
        // For "dir/abc.PNG", lastDot is 7, base is "dir/abc" and the suffix is "png", so directory
        // parts stay in the asset ID and the suffix check ignores case; "README" (-1) and
        // ".hidden" (0) are skipped.
        int lastDot = name.lastIndexOf('.');
        // Only the exact name project.json is skipped here; other JSON entries such as sprite.json
        // reach the final else and are only printed.
        if (name.equals("project.json") || lastDot <= 0) // <= not <, we don't want things starting with .
        {

        } else {
            // Filename exists, process based on filename
            String base = name.substring(0, lastDot);
            String suffix = name.substring(lastDot + 1).toLowerCase();
            try
            {
                if (suffix.equals("png") ||
                        suffix.equals("bmp") ||
                        suffix.equals("jpg") ||
                        suffix.equals("jpeg") ||
                        suffix.equals("gif"))
                {
                    String assetID = base;
                    InputStream is = zf.getInputStream(entry);
                    byte[] data = IOTools.readBytes(is, true);
                    // The whole file is kept as bytes and decoded later in createGlitterImage.
                    addAsset(assetID, new ScratchBitmap(name, assetID, data));
                }
                else if (suffix.equals("svg")) {
                    InputStream is = zf.getInputStream(entry);
                    String assetID = base;
                    String svgFile = IOTools.readText(new InputStreamReader(is), true);
                    // The ScratchSVG constructor declares the XML exceptions caught below, and
                    // they are logged the same way as read errors.
                    addAsset(assetID, new ScratchSVG(name, assetID, svgFile));
                }
                else if (suffix.equals("wav"))
                {
                    String assetID = base;
                    InputStream is = zf.getInputStream(entry);
                    byte[] data = IOTools.readBytes(is, true);
                    addSampleAsset(assetID, new WavSample(name, assetID, data));
                }
                else {
                    Debug.println("UNHANDLED FILE:", name);
                }
            } catch (NumberFormatException e) {
                logger_.logError("Unhandled scratch file:" + name);
            } catch (IOException e) {
                logger_.logError("Error reading scratch file:" + name + " (" + e.getMessage() + ")");
            } catch (ParserConfigurationException e) {
                logger_.logError("Error reading scratch svg file:" + name + " (" + e.getMessage() + ")");
            } catch (SAXException e) {
                logger_.logError("Error reading scratch svg file:" + name + " (" + e.getMessage() + ")");
            }
        }
    }

    /**
     * Image assets are turned into Glitter images only when asked, with the parser and settings
     * supplied by the tracker.
     */
    private interface ImageAssetI
    {
        public GlitterImage createGlitterImage(
                SVGPathLexParser pathLexParser, int pixelResolution, boolean createJITSVGAccess);
    }

    /**
     * Sound assets, which also carry the variable name they are added under.
     */
    private interface SampleAssetI
    {
        public GlitterSoundI createGlitterSample();

        public String getUsedVariableName(String givenName);

        public void addTo(AppProjectData baseData);
    }

    /**
     * Holds the original file bytes; the same array is decoded into a JavaFX Image and also passed
     * on to GlitterBitmap, with the format taken from the original file name.
     */
    private static final class ScratchBitmap implements ImageAssetI {
        private final String originalName_;
        private final String assetID_;
        private final byte[] data_;

        public ScratchBitmap(String originalName,String assetID,byte[] data) {
            originalName_ = originalName;
            assetID_ = assetID;
            data_ = data;
        }

        @Override
        public GlitterImage createGlitterImage(SVGPathLexParser pathLexParser, int pixelResolution, boolean createJITSVGAccess) {
            Image fxImage = new Image(new ByteArrayInputStream(data_));
            String format = GlitterUtils.getFileExtension(originalName_,"png");
            return new GlitterBitmap(originalName_, fxImage, pixelResolution, data_, format);
        }
    }

    /**
     * Stores only the SVG text; building the image is left to GlitterSVG on each
     * createGlitterImage call.
     */
    private static final class ScratchSVG implements ImageAssetI {
        private final String originalName_;
        private final String svgText_;
        private final String assetID_;
        public ScratchSVG(String originalName,String assetID,String svgText)
        throws ParserConfigurationException,
                SAXException,
                IOException {
            originalName_ = originalName;
            assetID_ = assetID;
            svgText_ = svgText;
        }

        @Override
        public GlitterImage createGlitterImage(SVGPathLexParser pathLexParser, int pixelResolution, boolean createJITSVGAccess) {
            boolean useScratch2Hacks = false;
            if(pixelResolution != 1) {
                Thread.dumpStack();
            }

            // Passed false for the Scratch 2 flag, because these assets come from a Scratch 3
            // archive.
            return new GlitterSVG(originalName_, svgText_, useScratch2Hacks, pathLexParser,createJITSVGAccess);
        }
    }

    /**
     * A WAV file held as bytes, with a variable name that is fixed by the first request.
     */
    private static final class WavSample implements SampleAssetI {
        private final String name_;
        private final String assetID_;
        private final byte[] data_;

        private String usedVariableName_;

        public WavSample(String name, String assetID, byte[] data)
        {
            Debug.println(new Object[]{"_______________________NEW WAVE SAMPLE:",name,"  ",assetID});
            name_ = name;
            assetID_ = assetID;
            data_ = data;
        }

        @Override
        public void addTo(AppProjectData baseData) {
            // Samples that no sprite asked for have no variable name and are not added; the node
            // uses the variable name for both of its name arguments.
            if (usedVariableName_ != null) {
                new GlitterSoundNode(usedVariableName_, usedVariableName_, baseData, createGlitterSample());
            }
        }

        @Override
        public GlitterSoundI createGlitterSample() {
            return new GlitterBinarySample(data_, "wav");
        }

        @Override
        public String getUsedVariableName(String givenName) {
            // The first name wins: after "Meow", a later call with "Pop" still returns the ID
            // sanitized from "Meow".
            if(usedVariableName_ == null) {
                usedVariableName_ = GlitterUtils.getSanitizedID(givenName);
            }
            return usedVariableName_;
        }
    }

    public GlitterImage[] buildGlitterImages(GlitterDataBuilder dataTarget)
    {
        throw Debug.finishMeMarker();
    }

    /**
     * Adds to the bundle's base data every sample whose variable name was requested.
     */
    public void transferSamplesTo(GlitterProjectBundle relatedProject) {
        Debug.print("**************88 BUILDING SAMPLES:",allSamples_.size());
        for(SampleAssetI sa : allSamples_) {
            sa.addTo(relatedProject.getBaseData());
        }
    }
}
