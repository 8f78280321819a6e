/*
 * Lays out a two-column GridBagLayout form on a given container: each createElement call adds a
 * label in column 0 and returns an element whose component, once supplied, goes into column 1 of
 * the same row. One shared GridBagConstraints tracks the current row and is changed in place,
 * while each element keeps a clone taken at creation so later rows do not move it. addEndElement
 * adds an empty row that takes up spare vertical space.
 */
package onion.swing;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import onion.base.OElement;
import onion.base.OSimpleFormLayout;

/**
 * Simple form layout: labels in the first column, elements in the second
 *
 */
public class OSimpleFormLayoutSwing
	implements OSimpleFormLayout
{
	private final Container baseContainer_;
	private final GridBagConstraints constraints_;
	private final OFrameSwing frame_;
	private final boolean leftJustifyLabels_;
	
	public OSimpleFormLayoutSwing(final Container baseContainer,
								  final Insets insets,
								  final boolean leftJustifyLabels,								  
								  final OFrameSwing frame)
	{
		baseContainer_ = baseContainer;
		frame_ = frame;
		leftJustifyLabels_ = leftJustifyLabels;
			
		constraints_ = new GridBagConstraints();
		baseContainer.setLayout(new GridBagLayout());
		// The row is incremented before each use, so the first form row is 1 and row 0 stays
		// empty.
		constraints_.gridx = 0; constraints_.gridy = 0;
		constraints_.insets = insets;
	}
	
	public OElement createElement(String label)
	{
		return createElementBase(new JLabel(label), GridBagConstraints.BOTH);
	}
	
	private OElement createElementBase(JLabel label, final int itemFill)
	{
		GridBagConstraints c = constraints_;
		c.gridy++;
		
		c.gridx = 0; c.weightx = 0.0D;
		// Labels anchor to the top so a tall element's label lines up with its top edge; the flag
		// picks the left or right side of the cell.
		c.anchor = leftJustifyLabels_ ? GridBagConstraints.NORTHWEST : GridBagConstraints.NORTHEAST;
		baseContainer_.add(label, c);		
		
		c.gridx = 1;
		c.fill = itemFill; c.weightx = 1.0D; c.anchor = GridBagConstraints.NORTHEAST;
			
		// Cloned because constraints_ is changed by the next row, while the target adds the
		// component only later, when the element supplies it.
		final GridBagConstraints myConstraints = (GridBagConstraints)constraints_.clone(); 
		
		OElementSwing element = new OElementSwing(new ElementTarget()
			{
				public void setComponent(JComponent c, int width, int height)
				{
					baseContainer_.add(c, myConstraints);					
				}
				public void setComponent(JComponent c)
				{
					baseContainer_.add(c, myConstraints);
				}
			}, frame_);
		
		return element;
	}
	
	public void addEndElement()
	{
		GridBagConstraints c = constraints_;
		c.gridy++;
		
		// This row's vertical weight of 1 lets it absorb extra height, keeping the rows above
		// packed at the top.
		c.gridx = 0; c.weightx = 0.0D; c.weighty = 1.0D;
		final GridBagConstraints myConstraints = (GridBagConstraints)constraints_.clone();
		
		baseContainer_.add(new JLabel(), myConstraints);
	}
}
