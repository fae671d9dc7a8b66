package com.garsato.mrepo;

import com.garsato.mrepo.model.json.UpdateJson;

import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UpdateJsonFetcher extends J40 implements Function2 {
   public final String url;

   public UpdateJsonFetcher(String url, Continuation continuation) {
      super(2, continuation);
      this.url = url;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      return ((UpdateJsonFetcher)this.o((Continuation)continuation, coroutineScope)).q(Unit.INSTANCE);
   }

   @Override
   public final Continuation o(Continuation continuation, Object value) {
      return new UpdateJsonFetcher(url, continuation);
   }

   /**
    * Performs a blocking GET of url and always returns a JU. Thrown exceptions become failure
    * values instead of propagating.
    */
   @Override
   public final Object q(Object result) {
      WR.p(result);

      String url = this.url;
      Object outcome;
      try {
         RL client = RepoHelper.buildClient();
         Yl builder = new Yl();
         builder.w(url);
         I6 request = builder.k();
         EU response = (new qS(client, request, false)).f();
         FU body = response.s;
         su status = response.r;
         // On success, the body is parsed as UpdateJson and paired with the status. A null body
         // gives a NullPointerException failure.
         if(response.j()) {
            if(body != null) {
               qu config = new qu(1);
               eI serializer = new eI(config);
               Kc type = VS.a(UpdateJson.class);
               List arguments = Collections.emptyList();
               Object updateJson = NS.s(serializer, new x90(type, arguments)).b(body.l());
               outcome = new wO(updateJson, status);
            } else {
               outcome = WR.g(new NullPointerException());
            }
         } else {
            String str;
            if (body != null) {
               str = body.l();
            } else {
               str = "404 Not Found";
            }
            // An error body containing HTML is replaced by a fixed "404 Not Found" message. A
            // missing body also reports that message, whatever the real status.
            outcome = RepoHelper.containsHtml(str) ?
               WR.g(new RuntimeException("404 Not Found")) :
               WR.g(new RuntimeException(str));
         }
      } catch (Exception e) {
         outcome = WR.g(e);
      }

      return new JU(outcome);
   }
}
