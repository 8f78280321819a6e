package org.syrabex.glitter.internalrunner.process.util;

import javafx.scene.paint.Color;

import org.syrabex.solar.general.Debug;

/**
 * Manage colours, an interface between the HSB/HSL colour spaces and RGB.
 *
 *
 * ==================================
 * HUE
 * ==================================
 *
 * Called H in both HSB and HSL.
 *
 * Value in HSL and HSB colour spaces is the angle of rotation around the colour wheel under which the final colour is
 * selected.
 *
 * Range [0,360) degrees.
 *
 * ==================================
 * SATURATION
 * ==================================
 *
 * Called S in both HSB and HSL.
 *
 * Note each the value is completely different according to the underlying colour space you are basing yourself on!
 *
 *
 * SATURATION IN HSL
 * ----------------------------------------
 *
 * Meaning of S vals in HSL:
 *
 * This scale assumes you are working along the interpolation axis going from a completely black colour, through the
 * maximally saturated colour homed on with the H colour, and to white. This can be thought of as a cone, where the
 * widest point of the cone is the maximally saturated colour.
 *
 * Value ranges from 0 to 1. Where:
 *
 * 0: Colour is placed on the white to black axis. The resultant colour is some shade of grey.
 * 1: Colour is placed on the widest axis of the cone. The resultant colour is the maximally saturated colour for the
 * 		given hue.
 *
 * Noting that this colour space is somewhat susceptible to change of value as lightness nears 1.
 *
 *
 * SATURATION IN HSB
 * ----------------------------------------
 *
 * Meaning of S vals in HSB:
 *
 * This scale assumes you are working along the interpolation axis going from a completely black colour, through the
 * maximally saturated colour homed on with the H colour, and to white. This can be thought of as a cone, where the
 * widest point of the cone is the maximally saturated colour.
 *
 * Value ranges from 0 to 1. Where:
 *
 * 0: Colour is placed on the white to black axis. The resultant colour is some shade of grey.
 * 1: Colour is placed on the widest axis of the cone. The resultant colour is the maximally saturated colour for the
 * 		given hue.
 *
 * ==================================
 * BRIGHTNESS
 * ==================================
 *
 * The brightness value of a colour in the HSB colour space.
 *
 * Value ranges from 0 to 1. Where:
 *
 * 0: Place on white to black axis, gives a colour of maximum darkness (i.e: pure black)
 * 1: Place on widest axis of cone, gives maximally saturated colour for that hue.
 *
 *
 * ==================================
 * LIGHTNESS
 * ==================================
 *
 * The lightness value of a colour in the HSL colour space, the position along the white to black axis.
 *
 * Note that this effectively shifts the lightness a little differently than the brightness component in the HSB
 * specification. Pure dark colors will reflect this more than others.
 *
 * Value ranges from 0 to 1. Where:
 *
 * 0: Place on white to black axis, gives a colour of maximum darkness (i.e: pure black)
 * 1: Place on white to black axis, gives a colour of maximum lightness (i.e: pure white)
 *
 */
public class ColourManager
{
	// --------------------------------------------------------------------------------------------
	/**
	 * Component enum, used to pick an algorithm for calculating standard form HUE.
	 * 
	 *
	 */
	private enum Component
	{
		/**
		 * Each formula assumes its component is the maximum and delta is max minus min, so the
		 * difference term stays in [-1,1]: RED gives [-60,60], GREEN [60,180] and BLUE [180,300]
		 * degrees.
		 */
		RED()
		{
			public double getHue(double red, double green, double blue, double delta)
			{
				return(60d * ((green - blue) / delta));
			}
		},
				
		GREEN()
		{
			public double getHue(double red, double green, double blue, double delta)
			{
				return(60d * (2d + ((blue - red) / delta)));
			}
		},

		BLUE()
		{
			public double getHue(double red, double green, double blue, double delta)
			{
				return(60d * (4d + ((red - green) / delta)));
			}
		},

		;

		// --------------------------------------------------------------------------------------------
		/**
		 * Returns the given hue from the component values and the delta, under the condition that the component is the maximum.
		 * 
		 * @param red
		 * @param green
		 * @param blue
		 * @param delta
		 * @return
		 */
		public abstract double getHue(double red, double green, double blue, double delta);
		// --------------------------------------------------------------------------------------------
	}
	// --------------------------------------------------------------------------------------------

	private double hue_ = 0d;
	/**
	 * Fields hold the raw values the setters received and are folded with getStandard when read,
	 * so a stored 1.2 acts as 0.8. The constructor overwrites these defaults.
	 */
	private double saturationForHSB_ = 1d;
	private double saturationForHSL_ = 1d;
	private double brightness_ = 1d;
	private double alpha_ = 1d;
	private double lightness_ = 0.5d; // == brightness_ if saturation is 0

	/**
	 * Null means stale. getColour rebuilds it on demand, so every setter must call
	 * invalidateColour.
	 */
	private Color currentColour_;

	public ColourManager()
	{
		//default to full blue
		setFrom01RGB(0d,0d,1d);
	}
	
	// --------------------------------------------------------------------------------------------
	/**
	 * Set the colour from RGB values on range 0 to 1.
	 * 
	 * @param red
	 * @param green
	 * @param blue
	 * @return
	 */
	public ColourManager setFrom01RGB(
		final double red,
		final double green,
		final double blue)
	{
		double maximum, minimum;
		Component component;

		// Comparisons are strict, so ties go to the later component. (1,1,0) picks GREEN:
		// 60*(2+(0-1)/1) = 60, the same hue the RED formula would give.
		if (red > green)
		{
			if (red > blue)
			{
				maximum = red;
				component = Component.RED;
				minimum = (blue > green) ? green : blue;
			}
			else
			{
				maximum = blue;
				component = Component.BLUE;
				minimum = (red > green) ? green : red;
			}
		}
		else
		{
			if (green > blue)
			{
				maximum = green;
				component = Component.GREEN;
				minimum = (blue > red) ? red : blue;
			}
			else
			{
				maximum = blue;
				component = Component.BLUE;
				minimum = (green > red) ? red : green;
			}
		}

		final double delta = maximum - minimum;
		
		// Equal components mean a grey with no defined hue. Hue 0 is used, which also avoids
		// dividing by a zero delta.
		final double hue = ((delta == 0d)?0d:component.getHue(red, green, blue, delta));

		// HUE: the RED formula gives -60..0 for a red leaning towards blue, wrapped to 300..360
		hue_ = (hue < 0d) ? hue + 360d : hue;

		// BRIGHTNESS
		brightness_ = maximum;

		// LIGHTNESS
		double l;
		// For (0.5,0.2,0.7): max 0.7, min 0.2, delta 0.5, hue 60*(4+0.3/0.5) = 276, L = 0.45, HSB
		// saturation 0.5/0.7 ≈ 0.714, HSL saturation 0.5/(1-|2*0.45-1|) ≈ 0.556. In the HSL
		// denominator, 2*max-delta-1 equals 2L-1.
		l = lightness_ = (minimum + maximum) / 2d;

		// SATURATION FOR HSB
		saturationForHSB_ = (maximum == 0d)?0d:delta / maximum;

		// SATURATION FOR HSL
		saturationForHSL_ = ((l == 1d) || (l == 0d))?0d:delta / (1d - Math.abs(2d * maximum - delta - 1d));

		invalidateColour();

		return(this);
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Returns a representative colour.
	 * 
	 * @return
	 */
	public Color getColour()
	{
		updateColour();
		return(currentColour_);
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Invalidate colour, for update at a later time...
	 * 
	 */
	private void invalidateColour()
	{
		currentColour_ = null;
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Update the colour if need be, recalculating the RGB for final representation.
	 * 
	 */
	private void updateColour()
	{
		if (currentColour_ == null)
		{
			double red01c, green01c, blue01c;

			// HSB to RGB: chroma C = B*S and X = C*(1-|H/60 mod 2 - 1|). Pick the sixty-degree
			// sector, then add m = B-C to every channel.
			final double brightness = getStandard(brightness_);

			final double chroma = brightness * getStandard(saturationForHSB_); //Chroma is saturation for HSV all multiplied by brightness (whole thing is called brightness, because its a dark component, dangerous name, eh?)

			final double hBase = (hue_ / 60d);

			// The ternary is an absolute value. For hue 276, B 0.7 and S 0.714: C = 0.5, hBase
			// 4.6, X = 0.5*(1-0.4) = 0.3. Sector (4,5] gives (0.3,0,0.5), and adding m 0.2 gives
			// back (0.5,0.2,0.7).
			final double xPrime = chroma * (1d - ((((hBase % 2d) - 1d) > 0)?(((hBase % 2d) - 1d)):(-((hBase % 2d) - 1d))));

			// setHue and setFrom01RGB always leave the hue in [0,360). A NaN or negative hue reaching
			// here leaves every channel at m alone, a grey.
			if (Double.isNaN(hBase) || (hBase < 0d))
			{
				red01c = green01c = blue01c = 0d;
			}
			else  if (hBase <= 1d)
			{
				red01c = chroma;
				green01c = xPrime;
				blue01c = 0d;
			}
			else if (hBase <= 2d)
			{
				red01c = xPrime;
				green01c = chroma;
				blue01c = 0d;
			}
			else if (hBase <= 3d)
			{
				red01c = 0d;
				green01c = chroma;
				blue01c = xPrime;
			}
			else if (hBase <= 4d)
			{
				red01c = 0d;
				green01c = xPrime;
				blue01c = chroma;
			}
			else if (hBase <= 5d)
			{
				red01c = xPrime;
				green01c = 0d;
				blue01c = chroma;
			}
			else
			{
				red01c = chroma;
				green01c = 0d;
				blue01c = xPrime;
			}

			final double m = brightness - chroma;

			final double redResult = red01c + m;
			final double greenResult = green01c + m;
			final double blueResult = blue01c + m;

			// Color.color rejects channels outside [0,1]. Folding brightness, saturation and alpha
			// with getStandard keeps every channel within [0,B].
			currentColour_ = Color.color(redResult,greenResult,blueResult,getStandard(alpha_));
		}
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Adjust the lightness by given amount.
	 * 
	 * @param shift
	 * @return
	 */
	public ColourManager adjustLightness(final double shift)
	{
		Debug.println("Adjusting lightness:",shift);

		return(setLightness(shift + lightness_));
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Returns the standard form for a range. (Either kept under 1, or mod 2 with reflectivity until under 1).
	 * 
	 * @param value
	 * @return
	 */
	private final static double getStandard(double value)
	{
		// Values in [0,1] pass through unchanged. Other values are folded with period 2 and
		// mirrored, so 1.3 becomes 0.7, 2.5 becomes 0.5 and -0.2 becomes 0.2. NaN stays NaN.
		if ((value >= 0) && (value <= 1))
		{
			return(value);
		}

		// Remove reflectivity and fold over parameters mod 2 to get standard form...
		value /= 2;
		value -= Math.floor(value);
		value *= 2;

		if (value > 1)
		{
			value = 2d - value;
		}
		
		return(value);
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Returns the standard form lightness
	 * 
	 * @return
	 */
	public final double getStandardLightness()
	{
		return(getStandard(lightness_));
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Set the HSL lightness.
	 * 
	 * @param lightness
	 * @return
	 */
	public ColourManager setLightness(double lightness)
	{
		// The raw value is kept so that repeated adjustLightness calls accumulate. Only the local
		// copy is folded for the derived HSB values.
		lightness_ = lightness;

		lightness = getStandard(lightness);

		// HSL to HSB: B = L + S_L*min(L,1-L) and S_B = 2*(1-L/B). With L 0.45 and S_L 0.556, B =
		// 0.7 and S_B ≈ 0.714. A zero B means black, and it also avoids dividing by zero.
		brightness_ = lightness + getStandard(saturationForHSL_) * Math.min(lightness, 1d - lightness);

		saturationForHSB_ = (brightness_ == 0d)?0d:2d * (1d - lightness / brightness_);

		invalidateColour();

		return(this);
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Set the HSL saturation
	 * 
	 * @param satHSL
	 * @return
	 */
	public ColourManager setHSLSaturation(double satHSL)
	{
		saturationForHSL_ = satHSL;

		satHSL = getStandard(satHSL);
		final double lightness = getStandard(lightness_);

		brightness_ = lightness + satHSL * Math.min(lightness, 1d - lightness);

		saturationForHSB_ = (brightness_ == 0d)?0d:2d * (1d - lightness / brightness_);

		invalidateColour();

		return(this);
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Set the HSB saturation
	 * 
	 * @param satHSB
	 * @return
	 */
	public ColourManager setHSBSaturation(double satHSB)
	{
		saturationForHSB_ = satHSB;

		satHSB = getStandard(satHSB);
		final double brightness = getStandard(brightness_);

		final double lightness;

		// HSB to HSL: L = B*(1-S_B/2) and S_L = (B-L)/min(L,1-L). At L of 0 or 1 that minimum is
		// zero, so S_L is set to 0. Lightness is stored already folded here.
		lightness = lightness_ = brightness * (1d - satHSB / 2d);

		saturationForHSL_ = ((lightness == 0d)|(lightness == 1d))?0d:(brightness - lightness) / Math.min(lightness, 1d - lightness);

		invalidateColour();

		return(this);
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Adjust the HSB saturation
	 * 
	 * @param adjust
	 * @return
	 */
	public ColourManager adjustHSBSaturation(final double adjust)
	{
		return(setHSBSaturation(saturationForHSB_ + adjust));
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Adjust the HSB brightness
	 * 
	 * @param adjust
	 * @return
	 */
	public ColourManager adjustBrightness(final double adjust)
	{
		return(setBrightness(brightness_ + adjust));
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Set the HSB brightness
	 * 
	 * @param brightness
	 * @return
	 */
	public ColourManager setBrightness(double brightness)
	{
		brightness_ = brightness;

		brightness = getStandard(brightness);

		final double lightness;

		lightness = lightness_ = brightness * (1d - getStandard(saturationForHSB_) / 2d);

		saturationForHSL_ = ((lightness == 0)|(lightness == 1))?0:(brightness - lightness) / Math.min(lightness, 1d - lightness);

		invalidateColour();

		return(this);
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Set the hue with degree value
	 * 
	 * @param hue
	 * @return
	 */
	public ColourManager setHue(double hue)
	{
		// Hue wraps rather than reflects: -30 becomes 330 and 400 becomes 40, so adjustHue keeps
		// turning around the wheel.
		hue /= 360d;

		hue -= Math.floor(hue);

		hue *= 360d;

		hue_ = hue;

		invalidateColour();

		return(this);
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Adjust the hue.
	 * 
	 * @param adjust
	 * @return
	 */
	public ColourManager adjustHue(final double adjust)
	{
		return(setHue(adjust + hue_));
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Pretty print the colour manager
	 * 
	 */
	public String toString()
	{
		return(
			"(H:" +  hue_ + ", SB:" + saturationForHSB_ + ", SL:" + saturationForHSL_ + ", B:" + brightness_ + ", L:" + lightness_ + ")");
	}
	// --------------------------------------------------------------------------------------------
	/**
	 * Test.
	 * 
	 * @param arguments
	 */
	public final static void main(final String [] arguments)
	{
		final ColourManager test = new ColourManager();

		Debug.println("(1,0,0)->", test.setFrom01RGB(1d, 0d, 0d) + "  " + test.getColour());
		Debug.println("(1,1,0)->", test.setFrom01RGB(1d, 1d, 0d) + "  " + test.getColour());
		Debug.println("(0,1,0)->", test.setFrom01RGB(0, 1d, 0d) + "  " + test.getColour());
		Debug.println("(0,0,1)->", test.setFrom01RGB(0, 0, 1d) + "  " + test.getColour());
		Debug.println("(0,0,1)->", test.setColor(Color.RED) + "  " + test.getColour());
		Debug.println("(0.5,0.2,0.7)->", test.setFrom01RGB(0.5d,0.2d,0.7d) + "  " + test.getColour());


		Debug.println("Math floor:",(-1.2d - Math.floor(-1.2d)));
	}
	// --------------------------------------------------------------------------------------------

	public ColourManager setColor(Color c)
	{
		// Only the RGB channels are copied. The alpha of c is ignored, and alpha_ is left
		// unchanged.
		return(setFrom01RGB(c.getRed(), c.getGreen(), c.getBlue()));
	}

	public ColourManager setTransparency(double t)
	{
		// Transparency is 1 - alpha. Values outside [0,1] are stored as given and folded only when
		// the colour is rebuilt.
		return(setAlpha(1-t));
	}

	/**
	 * @param alpha the alpha_ to set
	 */
	public ColourManager setAlpha(double alpha)
	{
		alpha_ = alpha;
		invalidateColour();

		return(this);
	}

	/**
	 * @param t
	 */
	public ColourManager adjustTransparency(double t)
	{
		return(setAlpha(alpha_ - t));
	}



}
