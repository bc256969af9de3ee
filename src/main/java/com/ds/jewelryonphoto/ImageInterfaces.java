package com.ds.jewelryonphoto;

/**
 * Callbacks for choosing a jewellery item by its position.
 */
public interface ImageInterfaces {

	/**
	 * pos is the index of the chosen item.
	 */
	public void setjumka(int pos);

	public void setnakles(int pos);

	public void settikka(int pos);
}
