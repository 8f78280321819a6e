/*
 * Builds a static layout for designing inputs and outputs against targets: a heading above a
 * horizontal split whose position comes from the user preferences. The left pane scrolls a list
 * with "Digital Inputs" and "Digital Outputs" sections, each with an Add button, and the right
 * pane holds a single button.
 */
package org.syrabex.glitter.gui.editors;

import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXSplitPane2;

import org.syrabex.glitter.hub.ApplicationHub;

public class MPUDesignEditor {

   private final ApplicationHub hub_;
   private FXSplitPane2 mainSplit_;

   public MPUDesignEditor(FXElement target, ApplicationHub hub) {
      hub_ = hub;

      FXLineBox downLayout = target.setVBoxStandardInsets();

      downLayout.neverGrow().newElement().setAsLabel("Design and targets").setAsHeading(1);

      // The split pane is kept in a field, and its starting position is read from the MPU
      // design/target split preference.
      FXSplitPane2 mainSplit = mainSplit_ = downLayout.alwaysGrow().newElement().setAsSplitX(hub.getPrefs().getMpuDesignTargetPaneSplit());
      FXElement first = mainSplit.createFirst();
      FXLineBox designMain = first.setVBoxStandardInsets();
      designMain.addLabel("Design").setAsGeneralSubHeading().setAsHeading(2);
      // The pin list sits inside a scroll pane that fits its height and fills the space left below
      // the heading, so long lists scroll rather than stretching the pane.
      FXLineBox pinList = designMain.alwaysGrow().fillVertical().newElement().createScrollingFitToHeight().getContents().setVBoxStandardInsets();
      pinList.neverGrow().newElement().setAsLabel("Digital Inputs").setAsHeading(3);
      pinList.neverGrow().newElement().setButton("Add");
      pinList.neverGrow().newElement().setAsHorizontalSeperator();
      pinList.neverGrow().newElement().setAsLabel("Digital Outputs").setAsHeading(3);
      pinList.neverGrow().newElement().setButton("Add");

      mainSplit.createSecond().setButton("COW");
   }

}
