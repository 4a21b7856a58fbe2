/*
 * Entry point that runs only TestPellaRo.test1, the browser-automation check.
 */
package PellaRo;

import PellaRo.test.TestPellaRo;

public class Main {
	public static void main(String[] args){
		TestPellaRo testPellaRo=new TestPellaRo();
		testPellaRo.test1();
	}
}
