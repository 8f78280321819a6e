/*
 * Converts the stage part of a Scratch 2 project into a GlitterStage. The constructor wraps every
 * costume entry together with the layer the resource tracker holds for its base layer ID.
 * createGlitterStageAfterSprites writes the stage scripts into a deferred printer backed by a
 * stage name tracker. It fills a messages section with the project's message IDs, then builds the
 * stage from that text and adds the costumes to it with the resource creator.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.s2script.GlitterTestPrettyPrinter;
import org.syrabex.glitter.s2script.ScratchNameTracker;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ListJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScriptBaseJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2VariableJSONBlock;
import org.syrabex.solar.general.Debug;

public class Scratch2Stage {
    private final S2ScratchRootJSONBlock baseJSON_;
    private final Scratch2Costume[] costumes_;

    public Scratch2Stage(final S2ScratchRootJSONBlock baseJSON, final Scratch2ResourceTracker tracker) {
        baseJSON_ = baseJSON;

        final S2CostumeJSONBlock[] costumeJSONs = baseJSON.getCostumesValueNotNull();
        costumes_ = new Scratch2Costume[costumeJSONs.length];
        // Costumes are filled from the last index down, but each one lands at the same index as
        // its JSON entry, so costume order is kept.
        for(int i = (costumeJSONs.length-1); i >= 0; i -= 1) {
            final S2CostumeJSONBlock c = costumeJSONs[i];
            final Scratch2Layer layer = tracker.obtainLayerQuiet(c.getBaseLayerIDValue()); //Quiet
            costumes_[i] = new Scratch2Costume(c, layer);
        }
    }

    public void createGlitterStageAfterSprites(final GlitterDataBuilder target, final S2ResourceCreator resources, final Scratch2Project project, final ScratchGlobalNameTracker nameTracker, final GlitterProjectBundle relatedProject) {
        final S2ScriptBaseJSONBlock[] scripts = baseJSON_.getScriptsValueNotNull();
        final S2VariableJSONBlock[] variables = baseJSON_.getVariablesValueNotNull();
        final S2ListJSONBlock[] lists = baseJSON_.getListsValueNotNull();

        // A Stage tracker marks every stage variable as local, so variable reads in stage scripts
        // render with a "this." prefix.
        final ScratchNameTracker spriteNameTracker = new ScratchNameTracker.Stage(nameTracker);
        GlitterTestPrettyPrinter scriptBuffer = new GlitterTestPrettyPrinter(spriteNameTracker);

        // Variable commands for stage scripts are looked up among the project's stage variables
        // only.
        S2ImportUtil.VarCommandSource varCommandSource = new S2ImportUtil.VarCommandSource() {
            @Override public Scratch2Command getVarCommandQuiet(String varBaseName) {
                return project.getCommandForStageVariableQuiet(varBaseName); //Quiet
            }
        };

        scriptBuffer.println("//Messages");
        // The insert is placed right after the "//Messages" line but filled only after the object
        // scripts are written, so the message declarations still appear above the scripts in the
        // output.
        GlitterTestPrettyPrinter messageBuffer = scriptBuffer.createInsert();

        S2ImportUtil.createObjectScripts(scripts, variables, lists, scriptBuffer, varCommandSource, project);

        final ScratchIDMatchup[] messageMatchup = project.getMessageMatchup();
        for(final ScratchIDMatchup m : messageMatchup) {
            Debug.println("Doing message:", m.getUsedID());
            // Each message becomes one line of the form "message <usedID>;"; with no matchups the
            // section stays empty under its heading.
            messageBuffer.print("message").space().print(m.getUsedID()).println(";");
        }

        final GlitterStage result = new GlitterStage(baseJSON_.getObjectNameValue(), scriptBuffer.toString(), relatedProject.getBaseData());
        for(Scratch2Costume c : costumes_) {
            if (c != null) {
                c.addCostumeTo(result, resources);
            }
        }
    }
}
