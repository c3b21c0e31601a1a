package pnf.this_.object.does.not;

public class RecursiveStub
{
  // Calls itself with no end condition, so any call ends in a StackOverflowError.
  public static void recurse()
  {
    // How deep it gets before failing depends on the thread's stack size.
    recurse();
  }
}
