/*
 * Resolves the whole input as one ID, casts the result to Graphic and returns the component from
 * its gui().
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Graphic;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_process_gui implements ResourceProvider
{
  @Override
  public Object provideResource(Source source, String info) throws Exception
  {
    // No splitting is done, so spaces in the input stay part of the ID.
    return ((Graphic) (System2.anonymousCall(info))).gui();
  }
}
