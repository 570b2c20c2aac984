/*
 * Declares a single no-argument dispose() method for implementing classes to provide.
 */
package mn.slide.ubinfo.view.imagezoom;

public interface IDisposable {
	
	void dispose();	
}
