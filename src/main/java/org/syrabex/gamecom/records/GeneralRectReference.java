/*
 * Handle for editing a shared rectangle record. In the record's own implementation, changes made
 * here are not reported back to this handle's listener.
 */
package org.syrabex.gamecom.records;

public interface GeneralRectReference {

    /**
     * After this, the handle's listener receives no more callbacks.
     */
    void closeRef();
    GeneralRectRecord getBase();


    void positionSet(double centerXValue, double centerYValue);

    /**
     * The bump methods fire a group change without changing any value.
     */
    void positionBump();

    double getCenterX();

    void setCenterX(double newValue);

    double getCenterY();

    void setCenterY(double newValue);

    void sizeSet(double widthValue, double heightValue);

    void sizeBump();

    double getWidth();

    void setWidth(double newValue);

    double getHeight();

    void setHeight(double newValue);

    void otherBump();

    void otherSet(double rotationValue);

    double getRotation();

    void setRotation(double newValue);

    void allSet(double centerXValue,double centerYValue,
                                     double widthValue,double heightValue,
                                     double rotationValue);


}
