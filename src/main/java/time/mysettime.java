package time;

public class mysettime {

	public mysettime() {
	
	}
	public String getsettime() {
		String s="2015-01-01 00:00:00";
		return s;
	}
	
}
